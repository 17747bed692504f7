/*
 * Runnable that, when run, overlays a ZLoadingView on the activity's content view, either filling
 * it or covering a given anchor view. run looks up the content view from the window's decor view
 * inside a kotlin Result, so a lookup that throws or a wrong cast leaves contentView null and
 * nothing is added. The loading view gets a fixed id and takes its attributes from the title,
 * cancelable, touchable and mode fields. The four margins are used in every placement. If the
 * anchor has not finished layout, placement is handed to a LoadingViewPositioner registered as the
 * anchor's layout change listener.
 */
package com.zebra.android.ui.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zebra.android.ui.loading.ZLoadingView;
import com.zebra.android.ui.loading.bean.ZLoadingViewMode;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;

import unnamed.LoadingViewPositioner;
import unnamed.ViewExtensions;
import unnamed.ZLoadingViewIds;

/**
 * All settings are captured at construction in final fields, so the task can be posted and run
 * later with exactly these values.
 */
public final class ZLoadingViewTask implements Runnable {
    public final Activity activity;
    public final View anchorView;
    /**
     * The four margins are layout margins in pixels, set on the loading view's MarginLayoutParams
     * in the direct branches or passed to the positioner otherwise.
     */
    public final int marginBottom;
    public final int marginEnd;
    public final int marginStart;
    public final int marginTop;
    public final ZLoadingViewMode mode;
    public final boolean cancelable;
    public final boolean touchable;
    public final String titleText;

    public ZLoadingViewTask(Activity activity, View anchorView, String titleText, boolean cancelable, boolean touchable,
            ZLoadingViewMode mode, int marginTop, int marginBottom, int marginStart, int marginEnd) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.titleText = titleText;
        this.cancelable = cancelable;
        this.touchable = touchable;
        this.mode = mode;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        String titleText = this.titleText;
        ZLoadingViewMode mode = this.mode;
        Object result;
        try {
            // Any Throwable from the lookup, including a ClassCastException if the content view is
            // not a ViewGroup, becomes a failure Result instead of escaping run.
            result = Result.constructor_impl((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
        } catch (Throwable e) {
            result = Result.constructor_impl(ResultKt.createFailure(e));
        }
        // A failure maps to null, and findViewById can itself return null; in both cases run ends
        // without showing anything.
        ViewGroup contentView = (ViewGroup) (Result.isFailure_impl(result) ? null : result);
        if (contentView != null) {
            ZLoadingView loadingView = new ZLoadingView(activity, null, 6, 0);
            loadingView.setId(ZLoadingViewIds.z_loading_view);
            loadingView.setAttrs(new ZLoadingViewExtKt$showZLoadingView$1$1$1(titleText, cancelable, this.touchable, mode));
            View anchorView = this.anchorView;
            int marginTop = this.marginTop;
            int marginBottom = this.marginBottom;
            int marginStart = this.marginStart;
            int marginEnd = this.marginEnd;
            // A null anchor covers the whole content area; a non-null anchor is covered now if its
            // layout is settled, or later through the listener.
            if (anchorView == null) {
                // MATCH_PARENT in both directions, so the view fills the content area minus
                // the four margins.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.topMargin = marginTop;
                params.bottomMargin = marginBottom;
                params.setMarginStart(marginStart);
                params.setMarginEnd(marginEnd);
                activity.addContentView(loadingView, params);
            } else if (anchorView.isLaidOut() && !anchorView.isLayoutRequested()) {
                // Cover the anchor view at its position inside the content view
                Pair<Integer, Integer> position = ViewExtensions.getRelativePosition(anchorView, contentView);
                // The position is relative to contentView, the parent the loading view is added
                // to, so setX and setY align it with the anchor: an anchor at (0, 200) inside the
                // content view puts the loading view at x 0, y 200.
                int x = ((Number) position.component1()).intValue();
                int y = ((Number) position.component2()).intValue();
                loadingView.setX(x);
                loadingView.setY(y);
                // Copying the anchor's width and height is only reliable because this branch
                // requires the anchor to be laid out with no pending layout request; before that,
                // the sizes could be zero or stale.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(anchorView.getWidth(), anchorView.getHeight());
                params.topMargin = marginTop;
                params.bottomMargin = marginBottom;
                params.setMarginStart(marginStart);
                params.setMarginEnd(marginEnd);
                activity.addContentView(loadingView, params);
            } else {
                // Anchor not laid out yet: place the loading view once its layout is done
                anchorView.addOnLayoutChangeListener(new LoadingViewPositioner(anchorView, contentView, loadingView, activity,
                        marginTop, marginBottom, marginStart, marginEnd));
            }
        }
    }
}
