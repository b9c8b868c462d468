/*
 * Pairs a script's text, wrapped in ChlContent, with a name, the actions produced from it and a
 * done flag. The name and actions stay null until they are set, and done() only ever moves the
 * flag from false to true.
 */
package chl.core.io;

import chl.core.action.ChlAction;

import java.util.List;

public class ChlTestCase
{
    protected String name;
    protected ChlContent content;
    protected List<ChlAction> actions;
    protected boolean done;

    public ChlTestCase(String content)
    {
        this.content = new ChlContent(content);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public ChlContent getContent()
    {
        return content;
    }

    public List<ChlAction> getActions()
    {
        return actions;
    }

    public void setActions(List<ChlAction> actions)
    {
        this.actions = actions;
    }

    public void done()
    {
        done = true;
    }

    public boolean isDone()
    {
        return done;
    }
}
