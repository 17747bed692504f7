/*
 * Requests an insets pass for insetsView the first time anchorView is attached to a window, then
 * removes itself from anchorView so that later attaches do nothing. Detach events are ignored.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class InsetsAttachListener implements View.OnAttachStateChangeListener {
    public final View anchorView;
    public final View insetsView;

    public InsetsAttachListener(View anchorView, View insetsView) {
        this.anchorView = anchorView;
        this.insetsView = insetsView;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View v) {
        this.anchorView.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(this.insetsView);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View v) {
    }
}
