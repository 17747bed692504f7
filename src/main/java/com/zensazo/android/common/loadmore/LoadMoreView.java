/*
 * Built in code: centred, 12 dp vertical padding, a 20 dp spinner beside a label. The constructor
 * ends with setLoading(false), so a new footer starts idle: spinner hidden, label asking to load
 * more.
 */
package com.zensazo.android.common.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.DimensionUtils;
import unnamed.CommonUiStringIds;

/** The list's footer: a spinner while a page loads, else "load more" to tap. */
public class LoadMoreView extends LinearLayout {
    public final ProgressBar loadingView;
    public final TextView textView;

    public LoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = DimensionUtils.dpToPx(12);
        setPadding(0, padding, 0, padding);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(DimensionUtils.dpToPx(20), DimensionUtils.dpToPx(20)));
        textView = new TextView(context);
        addView(textView);
        setLoading(false);
    }

    public void setLoading(boolean loading) {
        // GONE rather than INVISIBLE, so the idle label is centred without room kept for the
        // spinner.
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        textView.setText(loading ? CommonUiStringIds.ytkloadmore_footer_loading : CommonUiStringIds.ytkloadmore_footer_loadmore);
    }
}
