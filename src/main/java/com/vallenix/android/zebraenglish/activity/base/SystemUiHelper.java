/*
 * Hides the system bars or toggles full screen for an Activity by one of two routes. When
 * EdgeToEdgeHelper reports edge-to-edge enabled for the activity, an EdgeToEdgeConfig is applied;
 * otherwise legacy visibility flags are written on the window's decor view. Both methods return
 * without change when the window or its decor view is null.
 */
package com.vallenix.android.zebraenglish.activity.base;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import org.jetbrains.annotations.NotNull;

import unnamed.SystemUiVisibilityRestoreListener;

public final class SystemUiHelper {
    public static final void hideSystemBars(@NotNull Activity activity) {
        View decorView;
        EdgeToEdgeHelper edgeToEdgeHelper = EdgeToEdgeHelper.INSTANCE;
        if (!EdgeToEdgeHelper.isEdgeToEdgeEnabled(activity)) {
            Window window = activity.getWindow();
            if (window == null || (decorView = window.getDecorView()) == null) {
                return;
            }
            // Immersive sticky mode with hidden status and navigation bars.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            // Replaces any change listener already set on the decor view, since a view holds only
            // one; setFullScreen sets no listener on its legacy route.
            decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityRestoreListener(decorView));
            return;
        }
        DisplayMode displayMode = DisplayMode.FULL_SCREEN_HIDE_ALL;
        EdgeToEdgeHelper.applyConfig(activity, EdgeToEdgeConfig.Companion.forDisplayMode(displayMode));
    }

    public static final void setFullScreen(@NotNull Activity activity, boolean fullScreen) {
        View decorView;
        EdgeToEdgeHelper edgeToEdgeHelper = EdgeToEdgeHelper.INSTANCE;
        // In edge-to-edge mode, false applies the default config rather than restoring whatever
        // state came before.
        if (EdgeToEdgeHelper.isEdgeToEdgeEnabled(activity)) {
            if (fullScreen) {
                DisplayMode displayMode = DisplayMode.FULL_SCREEN_HIDE_ALL;
                EdgeToEdgeHelper.applyConfig(activity, EdgeToEdgeConfig.Companion.forDisplayMode(displayMode));
                return;
            }
            EdgeToEdgeHelper.applyConfig(activity, EdgeToEdgeConfig.Companion.defaultConfig());
            return;
        }
        Window window = activity.getWindow();
        if (window == null || (decorView = window.getDecorView()) == null) {
            return;
        }
        // 6: hide navigation and fullscreen flags; 4096: immersive sticky flag.
        int systemUiVisibility = fullScreen ? decorView.getSystemUiVisibility() | 6 : decorView.getSystemUiVisibility() & -7;
        // Other bits are kept: starting from 0x1006, false gives 0x1006 & ~6 = 0x1000, then &
        // ~4096 = 0; true starting from 0 gives 6, then 0x1006.
        decorView.setSystemUiVisibility(fullScreen ? systemUiVisibility | 4096 : systemUiVisibility & -4097);
    }
}
