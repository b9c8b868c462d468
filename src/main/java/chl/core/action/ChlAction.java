/*
 * Holds one script step: a command name, its argument list and the result an executor records
 * after running it. The args list is stored as passed, so changes made through getArgs change the
 * action itself.
 */
package chl.core.action;

import java.util.List;

public class ChlAction
{
    protected String command;
    protected List<String> args;
    //Null until executed, "ok" when it passed, else why it failed
    protected String result;

    public ChlAction(String command, List<String> args)
    {
        this.command = command;
        this.args = args;
    }

    public String getCommand()
    {
        return command;
    }

    public List<String> getArgs()
    {
        return args;
    }

    public String getResult()
    {
        return result;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    @Override
    public String toString()
    {
        return command + " " + args + ": " + result;
    }
}
