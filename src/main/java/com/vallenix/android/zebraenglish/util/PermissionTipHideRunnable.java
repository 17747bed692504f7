/*
 * Runnable that animates a given LinearLayout out of view, then hands off to
 * PermissionTipRemoveAction through an AnimatorCallbackAdapter set as the animation listener.
 */
package com.vallenix.android.zebraenglish.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import unnamed.AnimatorCallbackAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionTipHideRunnable implements Runnable {
    public final LinearLayout layout;

    public PermissionTipHideRunnable(LinearLayout linearLayout) {
        this.layout = linearLayout;
    }

    // Fades the tip out while sliding it up by its height plus top margin.
    @Override
    public final void run() {
        View view = this.layout;
        Intrinsics.checkNotNullParameter(view, "$this_run");
        // Resetting translation first makes the slide always start from the resting position, even
        // after an earlier animation moved the view.
        view.setTranslationY(0.0f);
        ViewPropertyAnimator alpha = view.animate().alpha(0.0f);
        int height = view.getHeight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Layout params without margins count as a zero top margin. Example: height 120 px and top
        // margin 24 px give a target translationY of -144.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        ViewPropertyAnimator duration = alpha.translationY(-((float) (height + (marginLayoutParams != null ? marginLayoutParams.topMargin : 0)))).setDuration(200L);
        Intrinsics.checkNotNullExpressionValue(duration, "setDuration(...)");
        // The listener is attached after the 200 ms duration is set, so the remove action follows
        // the fade-out.
        duration.setListener(new AnimatorCallbackAdapter(PermissionTipRemoveAction.INSTANCE));
    }
}
