/*
 * Parses script text into ChlAction objects, one per non-blank line, then rewrites relative open
 * targets into file URIs under the workspace. Call setInput before process, and call process
 * before postProcess or getActions, because the list is null until then.
 */
package chl.app;

import chl.core.action.ChlAction;
import chl.core.io.ChlContent;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Application
{
    protected String chlSplit;
    protected String workspacePath;
    protected ChlContent input;
    protected List<ChlAction> actions;

    public Application(String chlSplit)
    {
        this.chlSplit = chlSplit;
    }

    public void setWorkspacePath(String workspacePath)
    {
        this.workspacePath = workspacePath;
    }

    public void setInput(ChlContent input)
    {
        this.input = input;
    }

    public List<ChlAction> getActions()
    {
        return actions;
    }

    public void process()
    {
        //A new list each time, so a test case run before keeps its own actions
        actions = new ArrayList<ChlAction>();

        for (String line : input.getText().split("\\R"))
        {
            if (line.isBlank())
                continue;

            // Trimming first stops leading spaces from giving an empty command; with the default
            // white-space split, "type #name Cy" gives command type and args [#name, Cy].
            List<String> items = Arrays.asList(line.trim().split(chlSplit));
            // The args view is fixed-size but settable, which the args.set in postProcess relies
            // on.
            actions.add(new ChlAction(items.get(0), items.subList(1, items.size())));
        }
    }

    public void postProcess()
    {
        //A page with no scheme is a file in the workspace
        for (ChlAction action : actions)
        {
            List<String> args = action.getArgs();

            if (action.getCommand().equals("open") && !args.isEmpty() && !args.get(0).contains(":"))
                args.set(0, Path.of(workspacePath, args.get(0)).toUri().toString());
        }
    }
}
