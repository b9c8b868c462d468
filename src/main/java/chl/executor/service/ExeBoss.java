/*
 * Hands out executors: a fresh non-live one on each call, or a live one cached per browser and
 * workspace, so later live runs reuse the same browser page.
 */
package chl.executor.service;

import java.util.HashMap;
import java.util.Map;

public class ExeBoss
{
    public static final String ROOT_REGEX_FILENAME = "root.regex";

    //Live executors by browser and workspace, so a live session goes on in one browser page
    protected static Map<String,ExecutorServiceBase> liveExecutors = new HashMap<String,ExecutorServiceBase>();

    public static ExecutorService setUpExecutorService(String browserString, String workspacePath)
    {
        return new ExecutorServiceBase(new ExecutorContext(browserString, workspacePath), false);
    }

    public static ExecutorService buildLiveExecutorService(String browserString, String workspacePath)
    {
        // The key joins both values with a newline, so chrome and ws give "chrome\nws", and
        // computeIfAbsent builds one executor per key.
        return liveExecutors.computeIfAbsent(browserString + "\n" + workspacePath,
                k -> new ExecutorServiceBase(new ExecutorContext(browserString, workspacePath), true));
    }
}
