/*
 * Styles the host activity's status bar and window background as a lifecycle delegate.
 * Edge-to-edge activities are styled from onCreate and all others from onStart2. A request made
 * while the activity is paused only sets pendingStyleUpdate, and onResume2 applies it. Callbacks
 * in pendingActions receive the first content child view once, in onCreate.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.vallenix.android.zebraenglish.activity.base.DisplayMode;
import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeConfig;
import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeHelper;
import com.vallenix.android.zebraenglish.activity.base.InsetsSource;
import com.zebra.android.common.base.YtkActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatusBarStyleController extends ActivityLifecycleDelegate {

    /**
     * Entries are invoked as Function1 with the first content child, then cleared; they stay
     * queued if that child is null.
     */
    @NotNull
    public final ArrayList pendingActions = new ArrayList();
    public boolean initialized;
    /**
     * Set when a style update arrives while the activity is paused; cleared once onResume2 applies
     * it.
     */
    public boolean pendingStyleUpdate;

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        YtkActivity activity = getActivity();
        if (EdgeToEdgeHelper.isEdgeToEdgeEnabled(activity)) {
            updateStatusBarStyle();
            View firstContentChild = TopicUtilsKt.getFirstContentChild(getActivity());
            if (firstContentChild != null) {
                Iterator it = this.pendingActions.iterator();
                while (it.hasNext()) {
                    ((Function1) it.next()).invoke(firstContentChild);
                }
                this.pendingActions.clear();
            }
            // Only set on the edge-to-edge path; otherwise it stays false.
            this.initialized = true;
        }
    }

    @Override
    public final void onResume2() {
        if (this.pendingStyleUpdate) {
            applyStatusBarStyle();
            this.pendingStyleUpdate = false;
        }
    }

    @Override
    public final void onStart2() {
        YtkActivity activity = getActivity();
        if (EdgeToEdgeHelper.isEdgeToEdgeEnabled(activity)) {
            // Edge-to-edge activities were already styled in onCreate, so they skip styling here.
            return;
        }
        updateStatusBarStyle();
    }

    /**
     * Defers the work to onResume2 while the activity is paused, and otherwise applies it at once.
     */
    public final void updateStatusBarStyle() {
        if (getActivity().isPaused()) {
            this.pendingStyleUpdate = true;
        } else {
            applyStatusBarStyle();
        }
    }

    public final void applyStatusBarStyle() {
        boolean immersive;
        InsetsSource insetsSource = InsetsSource.LIFECYCLE;
        getActivity().applyWindowBg();
        EdgeToEdgeConfig edgeToEdgeConfig = getActivity().getEdgeToEdgeConfig();
        YtkActivity activity = getActivity();
        // Edge-to-edge styling replaces all of the branches below.
        if (EdgeToEdgeHelper.isEdgeToEdgeEnabled(activity)) {
            EdgeToEdgeHelper.applyEdgeToEdge(getActivity(), edgeToEdgeConfig, insetsSource);
            return;
        }
        // Immersive when the activity is full screen or its config asks for an immersive status
        // bar.
        if (!getActivity().isFullScreen() && edgeToEdgeConfig.getMode() != DisplayMode.IMMERSIVE_STATUS_BAR) {
            immersive = false;
        } else {
            immersive = true;
        }
        // Either source can request dark icons on a light status bar.
        boolean lightStatusBar = getActivity().isStatusBarLight() || edgeToEdgeConfig.getLightStatusBar();
        if (immersive) {
            StatusBarUtils.disableFitsSystemWindows(getActivity());
            StatusBarUtils.setTransparentStatusBar(getActivity());
            View decorView = getActivity().getWindow().getDecorView();
            if (decorView != null) {
                int systemUiVisibility = decorView.getSystemUiVisibility();
                if (lightStatusBar) {
                    systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                // The visibility is written back only if the light-status-bar bit actually
                // changed.
                if (decorView.getSystemUiVisibility() != systemUiVisibility) {
                    decorView.setSystemUiVisibility(systemUiVisibility);
                }
            }
            return;
        }
        // In the non-immersive case a window flag and a system UI visibility bit are always added,
        // and the bar colour is set to -1, whatever lightStatusBar says.
        Window window = getActivity().getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(-1);
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility() | 8192;
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);
        // MIUI: dark status bar icons through the extra window flags
        try {
            Window currentWindow = getActivity().getWindow();
            // Looks up a vendor flag constant by reflection and passes it as both value and mask
            // to setExtraFlags; if the class or method is missing, the exception is ignored and
            // nothing changes.
            Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
            Method method = currentWindow.getClass().getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
            Integer flag = Integer.valueOf(darkModeFlag);
            method.invoke(currentWindow, flag, flag);
        } catch (Exception ignored) {
        }
        // Meizu: dark status bar icons through the private layout flags
        try {
            Window currentWindow = getActivity().getWindow();
            WindowManager.LayoutParams attributes = currentWindow.getAttributes();
            // Sets private fields by reflection, ORing the dark-icon flag into the existing flags
            // so other bits are kept, then writes the attributes back; any failure is ignored.
            Field darkIconFlagField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkIconFlagField.setAccessible(true);
            meizuFlagsField.setAccessible(true);
            meizuFlagsField.setInt(attributes, darkIconFlagField.getInt(null) | meizuFlagsField.getInt(attributes));
            currentWindow.setAttributes(attributes);
        } catch (Exception ignored) {
        }
    }
}
