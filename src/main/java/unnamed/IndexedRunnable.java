package unnamed;

import kotlin.jvm.functions.Function0;

/** Work posted on a share sheet's view (kind 2): runs the sheet's share callback, when there is one. */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object view;
    public final Object callback;

    public IndexedRunnable(int kind, Object view, Object callback) {
        this.kind = kind;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (callback != null) {
            ((Function0<?>) callback).invoke();
        }
    }
}
