/*
 * Waits for one view to attach to a window, then asks another view to have window insets
 * dispatched to it again.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ApplyInsetsOnAttachListener implements View.OnAttachStateChangeListener {

    public final View listenedView;
    public final View insetsTarget;

    public ApplyInsetsOnAttachListener(View listenedView, View insetsTarget) {
        this.listenedView = listenedView;
        this.insetsTarget = insetsTarget;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Removing itself before the request makes it a one-shot listener; detach events are
        // ignored.
        listenedView.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(insetsTarget);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
