package unnamed;

import com.zebra.android.exit.AppRestartHelper;

/** What runs once a logout is done; kind 0 (after a host change) restarts the app on the new host. */
public final class LogoutCallbacks implements Runnable {
    public final int kind;

    public LogoutCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        AppRestartHelper.restart();
    }
}
