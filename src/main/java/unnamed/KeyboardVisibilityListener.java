/*
 * Detects soft-keyboard visibility changes on each global layout pass of the observer's root view
 * and reports them through notifyKeyboardState. It prefers IME visibility from the root window
 * insets and falls back to comparing root heights. The last root height is stored in the
 * observer's lastKeyboardHeight as the baseline. The observer's destroyed and insetsAnimating
 * flags decide whether a pass does any work.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function1;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final KeyboardVisibilityObserver observer;

    public KeyboardVisibilityListener(KeyboardVisibilityObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onGlobalLayout() {
        KeyboardVisibilityObserver this$0 = observer;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View rootView = this$0.rootView;
        if (this$0.destroyed) {
            return;
        }
        try {
            int rootHeight = rootView.getHeight();
            // While the insets animate only the height is tracked, so afterwards the height check
            // compares against a fresh baseline.
            if (this$0.insetsAnimating) {
                this$0.lastKeyboardHeight = rootHeight;
                return;
            }
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(rootView);
            boolean isKeyboardVisible = insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
            // An insets change takes priority over the height check, and the baseline is reset to
            // the current height.
            if (isKeyboardVisible != this$0.keyboardVisible) {
                this$0.notifyKeyboardState("WindowInsets query", isKeyboardVisible);
                this$0.lastKeyboardHeight = rootHeight;
                return;
            }
            int lastRootHeight = this$0.lastKeyboardHeight;
            // Zero means no baseline yet, so the first pass after that only records the height.
            if (lastRootHeight == 0) {
                this$0.lastKeyboardHeight = rootHeight;
                return;
            }
            // Fall back to comparing root heights when the insets state did not change
            int heightDiff = lastRootHeight - rootHeight;
            // If 200 dp converts to 600 px, a root shrinking from 2400 to 1500 px gives diff 900
            // and reports visible. Growing back gives -900 and reports hidden, and a 300 px change
            // reports nothing.
            int threshold = DisplayUtils.INSTANCE.dpToPx(200);
            if (heightDiff > threshold) {
                this$0.notifyKeyboardState("height change, diff=" + heightDiff, true);
            } else if (heightDiff < -threshold) {
                this$0.notifyKeyboardState("height change, diff=" + heightDiff, false);
            }
            // The baseline moves on every checked pass, so a resize made in steps each under the
            // threshold is never reported.
            this$0.lastKeyboardHeight = rootHeight;
        } catch (Exception e) {
            Function1 logger = this$0.logger;
            if (logger != null) {
                logger.invoke("KeyboardObserver: Error in onGlobalLayout: " + e.getMessage());
            }
        }
    }
}
