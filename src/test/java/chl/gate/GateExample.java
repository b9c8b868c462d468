package chl.gate;

import chl.core.action.ChlAction;
import chl.core.io.ChlTestCase;
import chl.core.util.Resource;

/**
 * Example: GateExample BROWSER WORKSPACE [SCRIPT_FILE]; with a script file only the script runs
 */
public class GateExample
{
    public static void main(String[] args)
    {
        String script = args.length > 2 ? String.join("\n", Resource.readFile(args[2])) : null;

        for (ChlTestCase tc : GateBoss.run(new GatePass(args[0], args[1], script, script != null)).getTestcases())
        {
            System.out.println(tc.getName());

            for (ChlAction action : tc.getActions())
                System.out.println("  " + action);
        }
    }
}
