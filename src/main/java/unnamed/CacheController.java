package unnamed;

import java.io.File;

/**
 * The state of the event-report cache check (SolarLogger.isUnderCacheLimit): the directory of cached
 * report files and the answer of the last count, taken again every 30 calls or 30 seconds.
 */
public class CacheController {
    public static final Object lock = new Object();
    public static int count;
    public static long lastCheckTime;
    public static boolean underLimit = true;
    public static File directory = new File(AppContext.getContext().getCacheDir(), "report");
}
