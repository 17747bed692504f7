/*
 * Click listener for the right slot that forwards to the bar's current delegate through
 * onRightClick, and does nothing while no delegate is set.
 */
package com.zensazo.android.common.navibar;

import android.view.View;
import android.widget.CheckedTextView;

public final class RightClickListener
        implements View.OnClickListener {

    public RightClickListener(TitleBar titleBar1) {
        this.titleBar = titleBar1;
    }

    @Override
    public void onClick(View view) {
        TitleBar.TitleBarDelegate titleBar = this.titleBar.delegate;
        if (titleBar != null) {
            // With a delegate set, the right slot must be a CheckedTextView or null; any other
            // view type throws ClassCastException before onRightClick runs.
            CheckedTextView rightView = (CheckedTextView) this.titleBar.rightView;
            titleBar.onRightClick();
        }
    }
    
    public final TitleBar titleBar;
}
