/*
 * One-shot attach listener. When the watched view attaches to a window, the listener unregisters
 * itself from that view and requests that window insets be applied again to the second view.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class RequestInsetsOnAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final View insetsView;

    public RequestInsetsOnAttachListener(View view, View view2) {
        this.view = view;
        this.insetsView = view2;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removed before the insets request, so later attaches of the view do not trigger it
        // again.
        this.view.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(this.insetsView);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
