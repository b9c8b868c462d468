/*
 * Runs scripts through GateBoss on HtmlUnit against a test workspace and checks each action's
 * recorded result. The tests cover one inline script, the workspace's .chl test cases, and a live
 * run that keeps its page for the next live run.
 */
package chl.gate;

import chl.core.action.ChlAction;
import chl.core.io.ChlTestCase;
import chl.core.io.ChlTestSuite;

import org.junit.Test;

import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GateBossTest
{
    static final String WORKSPACE = "src/test/resources/workspace";

    static String results(ChlTestCase tc)
    {
        // Lists results in action order, with null for actions never run, for example "[ok, ok,
        // ok, ok]".
        return tc.getActions().stream().map(ChlAction::getResult).collect(Collectors.toList()).toString();
    }

    static ChlTestCase runScript(String script, boolean livestream)
    {
        return GateBoss.run(new GatePass("htmlunit", WORKSPACE, script, true, livestream)).getTestcases().get(0);
    }

    @Test
    public void runsScriptOnly()
    {
        // The blank line yields no action, so four command lines give four results.
        ChlTestSuite ts = GateBoss.run(new GatePass("htmlunit", WORKSPACE, "open | page.html\n\ntype | input | Bo\nclick | #go\nverify | Hello Bo", true));
        assertEquals("Script", ts.getName());
        assertTrue(ts.isDone() && ts.getTestcases().get(0).isDone());
        assertEquals("[ok, ok, ok, ok]", results(ts.getTestcases().get(0)));

        // An empty script is expected to give no test case.
        assertTrue(GateBoss.run(new GatePass("htmlunit", WORKSPACE, "", true)).getTestcases().isEmpty());
    }

    //root.regex gives the split and XPath; a failing test case stops and the next still runs
    @Test
    public void runsWorkspaceTestCasesInNameOrder()
    {
        ChlTestSuite ts = GateBoss.run(new GatePass("htmlunit", WORKSPACE, null, false));
        ChlTestCase broken = ts.getTestcases().get(0), greet = ts.getTestcases().get(1);
        assertTrue(ts.isDone() && broken.isDone() && greet.isDone());
        assertEquals("broken greet", broken.getName() + " " + greet.getName());
        assertEquals("[ok, Unknown command: jump, null]", results(broken));
        assertEquals("[ok, ok, ok, ok]", results(greet));
    }

    @Test
    public void liveRunSeesThePageTheLastLiveRunLeft()
    {
        // Leaves a live page showing Hello Cy; the next live verify is expected to find it, while
        // the non-live verify is expected not to see that page.
        runScript("open | page.html\ntype | #name | Cy\nclick | #go", true);
        assertEquals("[ok]", results(runScript("verify | Hello Cy", true)));
        assertEquals("[Text not found: Hello Cy]", results(runScript("verify | Hello Cy", false)));
    }
}
