/*
 * Each call builds a new log tree with a fresh LoggerConfig.
 */
package unnamed;

public final class LoggerFactory
{
    public static final TreeLogger.LogTree getLogger() {
        return LogFactory.createBizTree(LogFactory.instance, new LoggerConfig(), null, 6);
    }
}
