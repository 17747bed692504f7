package unnamed;

public final class LogTreeFactory {
    /**
     * Each call builds a new log tree with a fresh RefreshTabListUseCaseTag and the factory
     * defaults.
     */
    public static final TreeLogger.LogTree createLogTree() {
        return LogFactory.createBizTree(LogFactory.instance, new RefreshTabListUseCaseTag(), null, 6);
    }
}
