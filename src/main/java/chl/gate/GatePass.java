/*
 * Carries the settings that GateBoss.run reads to choose an executor, find the workspace, and
 * decide which test cases to run; each field is a plain mutable value with a getter and setter.
 */
package chl.gate;

public class GatePass
{
    protected String browserString;
    protected String workspacePath;
    /**
     * A null or empty script is skipped, so a script-only run then returns an empty "Script"
     * suite.
     */
    protected String scriptContent;
    /**
     * When true, or when livestream is true, GateBoss.run returns only the script test case and
     * skips the workspace test cases.
     */
    protected boolean runScriptOnly;
    /**
     * Also makes GateBoss.run build the live executor service instead of the regular one.
     */
    protected boolean livestream = false;

    public GatePass(String browserString, String workspacePath, String scriptContent, boolean runScriptOnly)
    {
        // Defaults livestream to false, so the run uses the regular executor.
        this(browserString, workspacePath, scriptContent, runScriptOnly, false);
    }

    public GatePass(String browserString, String workspacePath, String scriptContent, boolean runScriptOnly, boolean livestream)
    {
        this.browserString = browserString;
        this.workspacePath = workspacePath;
        this.scriptContent = scriptContent;
        this.runScriptOnly = runScriptOnly;
        this.livestream = livestream;
    }

    public String getBrowserString()
    {
        return browserString;
    }

    public void setBrowserString(String browserString)
    {
        this.browserString = browserString;
    }

    public String getWorkspacePath()
    {
        return workspacePath;
    }

    public void setWorkspacePath(String workspacePath)
    {
        this.workspacePath = workspacePath;
    }

    public String getScriptContent()
    {
        return scriptContent;
    }

    public void setScriptContent(String scriptContent)
    {
        this.scriptContent = scriptContent;
    }

    public boolean isRunScriptOnly()
    {
        return runScriptOnly;
    }

    public void setRunScriptOnly(boolean runScriptOnly)
    {
        this.runScriptOnly = runScriptOnly;
    }

    public boolean isLivestream() {
        return livestream;
    }

    public void setLivestream(boolean livestream) {
        this.livestream = livestream;
    }

}
