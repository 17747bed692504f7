package unnamed;

import android.view.View;

/** Kind 1: hides the coin manager's "coins full" tip images once the tip has shown. */
public final class HideCoinsTipRunnable implements Runnable {
    public final CoinsPointManager manager;
    public final int kind;

    public HideCoinsTipRunnable(CoinsPointManager manager, int kind) {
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
