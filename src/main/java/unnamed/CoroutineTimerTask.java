/*
 * Timer task that, each time the Timer runs it, passes the stored action to runOnUiThread instead
 * of invoking the action itself.
 */
package unnamed;

import com.vallenix.android.zebra.downloadcomponent.misc.CoroutineExtKt;

import java.util.TimerTask;

import kotlin.jvm.functions.Function0;

public final class CoroutineTimerTask extends TimerTask {
    public final Function0 action;

    public CoroutineTimerTask(Function0 action) {
        this.action = action;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        CoroutineExtKt.runOnUiThread(this.action);
    }
}
