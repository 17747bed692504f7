/*
 * Runnable that passes its stored Function0 to one of two static helpers, chosen by kind. Kind 0
 * calls RealSaleView$shelf$1.invokeAction, and every other value calls ViewKt.a.
 */
package unnamed;

import androidx.core.view.ViewKt;

import com.vallenix.zebra.live.module.large.sale.view.RealSaleView$shelf$1;

import kotlin.jvm.functions.Function0;

public final class Function0Runner implements Runnable {
    public final int kind;
    public final Function0 action;

    /**
     * The arguments come in the order function, then kind; the fields store them under action and
     * kind.
     */
    public Function0Runner(Function0 function, int kind) {
        this.kind = kind;
        this.action = function;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                RealSaleView$shelf$1.invokeAction(this.action);
                break;
            }
            default: {
                ViewKt.a(this.action);
                break;
            }
        }
    }
}
