/*
 * One listener class serves three unrelated callbacks, each casting the shared observer field to
 * the type it needs, so an instance works only for the callback that matches the object it was
 * built with. The insets path tracks keyboard visibility on a KeyboardVisibilityObserver; the
 * other two hand off to static helpers.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.velvovan.engine.utils.YLFirmwareUpdate;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class KeyboardObserverListener implements OnApplyWindowInsetsListener, DoubleFunction, YLFirmwareUpdate.PathCallback {
    public final Object observer;

    public KeyboardObserverListener(Object target) {
        this.observer = target;
    }

    @Override
    public double invoke(double d) {
        return Rgb.g((TransferParameters) this.observer, d);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        KeyboardVisibilityObserver keyboardVisibilityObserver = (KeyboardVisibilityObserver) this.observer;
        boolean isVisible = windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime());
        // Logged at most once per observer, and only when the reported state differs from
        // lastReportedVisible, since this class sets the flag and never clears it.
        if (!keyboardVisibilityObserver.insetsCallbackConfirmed && isVisible != keyboardVisibilityObserver.lastReportedVisible) {
            keyboardVisibilityObserver.insetsCallbackConfirmed = true;
            Function1<String, Unit> function1 = keyboardVisibilityObserver.logger;
            if (function1 != null) {
                function1.invoke("KeyboardObserver: WindowInsets callback is working");
            }
        }
        // imeVisible still holds the previous value while notifyKeyboardState runs.
        keyboardVisibilityObserver.notifyKeyboardState("WindowInsets callback", isVisible);
        keyboardVisibilityObserver.imeVisible = isVisible;
        // Insets are returned unchanged rather than consumed.
        return windowInsetsCompat;
    }

    @Override
    public void onPath(String str) {
        YLFirmwareUpdate.b((YLFirmwareUpdate.PathCallback) this.observer, str);
    }
}
