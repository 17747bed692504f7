package unnamed;

/** What follows a local logout (kind 0): the login page, over the screens that are open. */
public final class DefaultLogoutTask implements Runnable {
    public final int kind;

    public DefaultLogoutTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        new ActivityRunnable(null, 3).run();
    }
}
