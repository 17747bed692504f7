package unnamed;

public final class LogTreeFactory {
    /**
     * Each call builds a new log tree with a fresh RefreshTabListUseCase2 and the factory
     * defaults.
     */
    public static final Logger3.LogTag createLogTree() {
        return LogFactory.createBizTree(LogFactory.instance, new RefreshTabListUseCase2(), null, 6);
    }
}
