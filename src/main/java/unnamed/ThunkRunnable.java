/*
 * Runs a stored Kotlin Function0 callback through one of two static helpers picked by kind: kind 0
 * uses the sale view's shelf helper, and every other kind uses the warmup module view's helper.
 */
package unnamed;

import com.vallenix.zebra.live.module.large.sale.view.RealSaleView$shelf$1;
import com.vallenix.zebra.live.module.oral.warmup.WarmupModuleView;

import kotlin.jvm.functions.Function0;

public final class ThunkRunnable implements Runnable {
    public final int kind;
    public final Function0 callback;

    public ThunkRunnable(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                RealSaleView$shelf$1.runCallback(this.callback);
                break;
            }
            default: {
                WarmupModuleView.runCallback(this.callback);
                break;
            }
        }
    }
}
