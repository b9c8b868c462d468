/*
 * Carries the browser name and workspace root for an executor, and lists every regular file under
 * that root, recursively, keyed by its path string.
 */
package chl.executor.service;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ExecutorContext
{
    protected String browserString;
    protected String workspacePath;

    public ExecutorContext(String browserString, String workspacePath)
    {
        this.browserString = browserString;
        this.workspacePath = workspacePath;
    }

    public String getBrowserString()
    {
        return browserString;
    }

    public Map<String,Path> getResourceMap()
    {
        //Walked anew on each call
        try (Stream<Path> paths = Files.walk(Path.of(workspacePath)))
        {
            // Try-with-resources closes the directory walk. Files.walk yields each path once, so
            // toMap meets no duplicate key, and keys are relative when workspacePath is.
            return paths.filter(Files::isRegularFile).collect(Collectors.toMap(Path::toString, p -> p));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
