package unnamed;

import android.view.View;

/** Kind 1: hides the coin manager's "coins full" tip images once the tip has shown. */
public final class DispatchRunnable6 implements Runnable {
    public final CoinsPointManager manager;
    public final int kind;

    public DispatchRunnable6(CoinsPointManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (manager.tipImageView != null) {
            manager.tipImageView.setVisibility(View.GONE);
        }
        if (manager.tipImageViewSecond != null) {
            manager.tipImageViewSecond.setVisibility(View.GONE);
        }
    }
}
