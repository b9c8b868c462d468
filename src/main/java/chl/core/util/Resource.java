/*
 * Reads a file's lines as UTF-8 through Files.readAllLines and rethrows any IOException unchecked,
 * so callers need no throws clause.
 */
package chl.core.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class Resource
{
    public static List<String> readFile(String path)
    {
        try
        {
            return Files.readAllLines(Path.of(path));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
