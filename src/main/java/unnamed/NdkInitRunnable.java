/*
 * Runnable chosen by kind. Kind 0 returns immediately, and any other kind calls SentryNdk.a.
 */
package unnamed;

import io.sentry.android.ndk.SentryNdk;

public final class NdkInitRunnable implements Runnable {
    public final int kind;

    public NdkInitRunnable(int i) {
        this.kind = i;
    }

    private final void emptyHook() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                return;
            default:
                SentryNdk.a();
                return;
        }
    }
}
