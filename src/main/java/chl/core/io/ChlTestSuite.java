/*
 * Groups named test cases under a suite name with a done flag. A suite starts empty or is loaded
 * from a workspace resource map, where each file ending in .chl becomes one test case whose text
 * is the file's lines joined with newlines.
 */
package chl.core.io;

import chl.core.util.Resource;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChlTestSuite
{
    protected String name;
    protected List<ChlTestCase> testcases = new ArrayList<ChlTestCase>();
    protected boolean done;

    public ChlTestSuite(String name)
    {
        this.name = name;
    }

    //Every .chl resource is a test case named after its file
    public ChlTestSuite(String name, Map<String,Path> resourceMap, String workspacePath)
    {
        this(name);

        // Cases are added in the map's iteration order, not sorted here.
        for (Path path : resourceMap.values())
        {
            String fileName = path.getFileName().toString();

            if (fileName.endsWith(".chl"))
            {
                // A read failure surfaces as UncheckedIOException from Resource.readFile and
                // aborts the whole constructor.
                ChlTestCase tc = new ChlTestCase(String.join("\n", Resource.readFile(path.toString())));
                // Drops the extension, so greet.chl becomes greet.
                tc.setName(fileName.substring(0, fileName.length() - ".chl".length()));
                testcases.add(tc);
            }
        }
    }

    public String getName()
    {
        return name;
    }

    public List<ChlTestCase> getTestcases()
    {
        return testcases;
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
