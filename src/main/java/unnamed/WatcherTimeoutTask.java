package unnamed;

/** Runs when the watcher's socket has taken the whole connect timeout. */
public final class WatcherTimeoutTask implements Runnable {
    private final ConnectionWatcher watcher;

    public WatcherTimeoutTask(ConnectionWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.timeOut();
    }
}
