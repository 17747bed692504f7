package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.vallenix.zebra.live.conan.large.ConanLargeReplayActivity;
import com.zebra.android.ui.lexile.LexileDialog;

/**
 * Routes clicks to one of two targets by type: 0 goes to the replay activity's handler, and any
 * other value dismisses the dialog.
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    public final int type;
    /**
     * Must be of the class that type selects, or onClick throws ClassCastException.
     */
    public final Object target;

    public ViewClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int n = this.type;
        if (n != 0) {
            LexileDialog dialog = (LexileDialog) this.target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismissAllowingStateLoss();
        } else {
            ConanLargeReplayActivity parent = (ConanLargeReplayActivity) this.target;
            ConanLargeReplayActivity.onReplayViewClick(parent, view);
        }
    }
}
