package chl.app;

public class AppPass
{
    //Regex between a line's command and its arguments; null means white space
    protected String chlSplit;

    public AppPass(String chlSplit)
    {
        this.chlSplit = chlSplit == null ? "\\s+" : chlSplit;
    }

    public String getChlSplit()
    {
        return chlSplit;
    }
}
