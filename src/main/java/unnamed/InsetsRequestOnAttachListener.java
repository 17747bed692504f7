/*
 * Delays ViewCompat.requestApplyInsets on insetsView until attachedView is attached to a window,
 * then unregisters itself from attachedView, so each registration fires once; detaching does
 * nothing.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import org.jetbrains.annotations.NotNull;

public final class InsetsRequestOnAttachListener implements View.OnAttachStateChangeListener {

    @NotNull
    public final View attachedView;

    @NotNull
    public final View insetsView;

    public InsetsRequestOnAttachListener(@NotNull View attachedView, @NotNull View insetsView) {
        this.attachedView = attachedView;
        this.insetsView = insetsView;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(@NotNull View view) {
        // Removal targets attachedView, so the listener must have been added to that view;
        // removing it here keeps later attaches from requesting insets again.
        this.attachedView.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(this.insetsView);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(@NotNull View view) {
    }
}
