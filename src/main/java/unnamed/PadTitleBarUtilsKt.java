/*
 * Offers a view extension that rejects a null receiver view and then reads the pad config from the
 * shared common config manager.
 */
package unnamed;

import android.view.View;

import com.zebra.android.lib.libCommon.LibCommonConfigManager;

import org.jetbrains.annotations.NotNull;

public final class PadTitleBarUtilsKt {
    public static final void updatePediaHDTitleBarHeight(@NotNull View view) {
        NullChecks.checkNotNullParameter(view, "<this>");
        LibCommonConfigManager.getInstance().getPadConfig().getClass();
    }
}
