/*
 * Builds an Application using the split regex held by an AppPass.
 */
package chl.app;

public class AppHelper
{
    public static Application setUpApp(AppPass pass)
    {
        return new Application(pass.getChlSplit());
    }
}
