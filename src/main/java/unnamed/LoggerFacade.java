package unnamed;

import android.util.Log;

/**
 * A logger whose tag, set by tag(), applies to the next line logged on the same thread.
 */
public final class LoggerFacade {
    public static final TagLogger logger = new TagLogger();

    private LoggerFacade() {
    }

    public static final class TagLogger extends TreeLogger.LogTree {
        @Override
        public void log(int priority, String tag, String message) {
            Log.println(priority, tag == null ? "LoggerFacade" : tag, message);
        }
    }
}
