/*
 * Extension helpers that hand loading-view work to an Activity's UI thread through runOnUiThread.
 * showLoading$default fills in defaults for the arguments chosen by its bit mask, checks the
 * resolved values for null, and then posts a ZLoadingViewTask.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.View;

import com.zebra.android.ui.loading.bean.ZLoadingViewMode;
import com.zebra.android.ui.util.ZLoadingViewTask;
import com.zebra.curry.resources.LangUtils;

import org.jetbrains.annotations.NotNull;

public final class ActivityExtensions {
    public static final void postToUiThread(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // The runnable gets the activity and the fixed selector 7, and runOnUiThread runs it on
        // the activity's main thread.
        activity.runOnUiThread(new ActivityRunnable(activity, 7));
    }

    // Each set bit of defaultsMask replaces one argument with its default value
    public static void showLoading$default(Activity activity, ZLoadingViewMode mode, String text, View view, int margin, boolean cancelable, int defaultsMask) {
        ZLoadingViewMode showMode;
        // Example: a mask of 3 gives GLOBAL_WHITE mode and the short localized loading text, and
        // keeps the caller's view, margin and cancelable values.
        if ((defaultsMask & 1) != 0) {
            showMode = ZLoadingViewMode.GLOBAL_WHITE;
        } else {
            showMode = mode;
        }
        if ((defaultsMask & 2) != 0) {
            text = LangUtils.getString(ZebraStrings.zebra_common_loading_short);
        }
        String loadingText = text;
        if ((defaultsMask & 8) != 0) {
            view = null;
        }
        View parentContainer = view;
        if ((defaultsMask & 16) != 0) {
            // The default top margin is 44 dp, converted to pixels for the current display.
            margin = DimensionUtils.dpToPx(44);
        }
        int marginTop = margin;
        if ((defaultsMask & 256) != 0) {
            cancelable = false;
        }
        // The null checks run after the defaults are applied, so a null mode or text is accepted
        // when its bit is set.
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(showMode, "showMode");
        Intrinsics.checkNotNullParameter(loadingText, "loadingText");
        activity.runOnUiThread(new ZLoadingViewTask(activity, parentContainer, loadingText, cancelable, false, showMode, marginTop, 0, 0, 0));
    }
}
