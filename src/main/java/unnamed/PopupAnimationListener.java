/*
 * Callback asked to run a popup animation on the given view.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface PopupAnimationListener {
    void startViewPopupAnimation(@NotNull View view);
}
