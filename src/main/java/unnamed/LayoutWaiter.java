/*
 * Waits until a text view has been laid out with a nonzero height, then runs a callback once.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LayoutWaiter implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AppCompatTextView textView;
    public final Function0<Unit> onLaidOut;

    public LayoutWaiter(AppCompatTextView appCompatTextView, Function0 function0) {
        this.textView = appCompatTextView;
        this.onLaidOut = function0;
    }

    @Override
    public final void onGlobalLayout() {
        View view = textView;
        // Layout passes that leave the height at 0 are ignored; the listener removes itself before
        // invoking the callback, so later layouts cannot run it again.
        if (view.getHeight() != 0) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            onLaidOut.invoke();
        }
    }
}
