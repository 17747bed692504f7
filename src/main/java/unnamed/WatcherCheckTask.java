package unnamed;

/** The watcher's periodic look at whether its socket is open. */
public final class WatcherCheckTask implements Runnable {
    private final ConnectionWatcher watcher;

    public WatcherCheckTask(ConnectionWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.check();
    }
}
