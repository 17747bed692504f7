/*
 * Helper thread that prepares its own Looper so it can show the crash toast, picking the restart
 * or exit message from restart, then loops.
 */
package unnamed;

import android.os.Looper;

public final class RestartThread extends Thread {

    public final boolean restart;

    public RestartThread(final boolean restart) {
        this.restart = restart;
    }

    @Override
    public void run() {
        Looper.prepare();

        LogManager.getInstance().crashDelegate.showErrorToast(
                restart ? R.string.ytkapp_crash_restart : R.string.ytkapp_crash_exit);

        Looper.loop();
    }
}
