/*
 * Provides load and reset of an X5WebViewSwitchConfig, whose loaded value may be null.
 */
package unnamed;

import com.vallenix.android.zebraenglish.mathwebview.config.X5WebViewSwitchConfig;

import org.jetbrains.annotations.Nullable;

public interface X5SwitchProvider {
    @Nullable
    X5WebViewSwitchConfig loadX5WebViewEnablePermission();

    void resetX5WebViewEnablePermission();
}
