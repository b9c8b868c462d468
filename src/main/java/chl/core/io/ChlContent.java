/*
 * Wraps a script's raw text, which Application.process splits into lines.
 */
package chl.core.io;

public class ChlContent
{
    protected String text;

    public ChlContent(String text)
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }
}
