package chl.gate;

import chl.app.AppHelper;
import chl.app.AppPass;
import chl.app.Application;
import chl.core.action.ChlAction;
import chl.core.io.ChlContent;
import chl.core.io.ChlTestCase;
import chl.core.io.ChlTestSuite;
import chl.core.util.Resource;
import chl.executor.service.ExeBoss;
import chl.executor.service.ExecutorService;
import chl.executor.service.ExecutorServiceBase;

import com.google.common.base.Strings;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GateBoss
{
    //Key name for CHL split regex written inside the root regex file
    public static String CHL_SPLIT = "chlSplit";

    /**
     * Run the given script and, unless only the script is requested or running live, the existing testcases within the workspace
     * @param pass Run settings
     * @return The {@link ChlTestSuite} that was run
     */
    public static ChlTestSuite run(GatePass pass)
    {
        ExecutorService executor;

        if (pass.isLivestream())
            executor = ExeBoss.buildLiveExecutorService(pass.getBrowserString(), pass.getWorkspacePath());
        else
            executor = ExeBoss.setUpExecutorService(pass.getBrowserString(), pass.getWorkspacePath());

        // Relies on ExeBoss returning an ExecutorServiceBase; any other implementation fails here
        // with a ClassCastException.
        ExecutorServiceBase ebase = (ExecutorServiceBase)executor;

        Map<String,Path> resourceMap = ebase.getContext().getResourceMap();

        //Get root regexes and hand them to the executor
        Map<String,String> rootRegexMap = getRootRegex(resourceMap);
        ebase.setRootRegexMap(rootRegexMap);

        // Root regex keys are stored lowercased, so the lookup key is lowercased too. With no root
        // regex file or no split entry this passes null.
        AppPass aPass = new AppPass(rootRegexMap.get(CHL_SPLIT.toLowerCase()));

        Application app = AppHelper.setUpApp(aPass);
        app.setWorkspacePath(pass.getWorkspacePath()); //Set the workspace path to connect to the correct folder

        ChlTestCase scriptTc = null;

        String scriptContent = pass.getScriptContent();

        if (!Strings.isNullOrEmpty(scriptContent))
        {
            scriptTc = new ChlTestCase(scriptContent);
            scriptTc.setName("Script");
            // The token here is the test case's hash code, not a name.
            run(scriptTc.getContent(), String.valueOf(scriptTc.hashCode()), app, executor);
            // Read only after the run, so these are the actions just processed for this content.
            scriptTc.setActions(app.getActions());
            scriptTc.done();
        }

        if (pass.isRunScriptOnly() || pass.isLivestream())
        {
            ChlTestSuite scriptTs = new ChlTestSuite("Script");

            if (scriptTc != null)
                scriptTs.getTestcases().add(scriptTc);
            scriptTs.done();

            return scriptTs;
        }
        else
        {
            ChlTestSuite ts = new ChlTestSuite("", resourceMap, pass.getWorkspacePath());
            // Sorting by name makes the run order fixed. Every test case name must be non-null.
            ts.getTestcases().sort((t1,t2) -> t1.getName().compareTo(t2.getName()));

            for (ChlTestCase tc : ts.getTestcases())
            {
                // The token is the suite name, a dot, then the test name; e.g. suite "S" and case
                // "Login" give "S.Login". The same app is reused, and each run replaces its input.
                run(tc.getContent(), String.format("%s.%s",ts.getName(),tc.getName()), app, executor);
                //Set up actions set
                tc.setActions(app.getActions());
                //Mark this test case as done
                tc.done();
            }
            //Mark this test suite as done
            ts.done();

            return ts;
        }
    }


    /**
     * Run a test case body with existing app and executor
     * @param content Test case body
     * @param token Token passed to the executor
     * @param app 
     * @param executor
     */
    protected static void run(ChlContent content, String token, Application app, ExecutorService executor)
    {
        //Set content
        app.setInput(content);
        //Process
        app.process();
        //Post process
        app.postProcess();
        //Execute actions
        run(app.getActions(),token, executor);
    }

    /**
     * Run a list of actions
     * @param actions
     * @param token
     * @param executor
     */
    protected static void run(List<ChlAction> actions, String token, ExecutorService executor)
    {
        executor.execute(actions,token);
    }

    /**
     * Get root regex content in workspace
     * @param resourceMap Resource map provided from workspace
     * @return A {@link Map} contains root regexes as defined inside the root regex file.
     */
    protected static Map<String,String> getRootRegex(Map<String,Path> resourceMap)
    {
        Map<String,String> result = new HashMap<String,String>();

        // Every resource whose path ends with the root regex filename is read. A key found in
        // several files keeps whichever value is read last, and HashMap order decides which that
        // is.
        for (String sPath : resourceMap.keySet())
        {
            if (sPath.endsWith(ExeBoss.ROOT_REGEX_FILENAME))
            {
                // The file must have at least one line, or reading the separator pattern throws.
                List<String> lines = Resource.readFile(sPath);

                //First line holds the separator pattern for the following lines
                String rootPattern = lines.get(0);

                for (int i=1; i<lines.size(); i++)
                {
                    // The limit of 2 keeps later separator matches in the value. With separator
                    // "=", the line "chlSplit = a=b" gives key "chlsplit" and value "a=b".
                    String[] items = lines.get(i).split(rootPattern,2);

                    // Lines where the separator does not match are skipped.
                    if (items.length == 2)
                        result.put(items[0].trim().toLowerCase(), items[1].trim());
                }
            }
        }

        return result;
    }
}
