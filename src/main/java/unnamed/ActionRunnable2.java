/*
 * Deferred call that stores a target object and an int and, when run, passes both to one of two
 * static methods picked by type. Type 0 expects a RingPlayer target and every other type a
 * SideSheetBehavior, so a mismatched target throws ClassCastException in run.
 */
package unnamed;

import com.vallenix.zebra.live.module.ringplayer.RingPlayer;
import com.vallenix.zebra.live.module.ringplayer.RingPlayer$enginePlayCompletionCallBack$1;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class ActionRunnable2 implements Runnable {
    public final int type;
    public final Object target;
    public final int arg;

    public ActionRunnable2(final Object target, final int arg, final int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    // type selects which target the argument is delivered to
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                RingPlayer$enginePlayCompletionCallBack$1.a((RingPlayer) this.target, this.arg);
                return;
            default:
                SideSheetBehavior.b((SideSheetBehavior) this.target, this.arg);
                return;
        }
    }
}
