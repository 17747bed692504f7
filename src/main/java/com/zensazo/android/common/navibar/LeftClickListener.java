/*
 * Click listener for the left slot that reads the bar's delegate at click time, so a later
 * setDelegate takes effect, and does nothing while no delegate is set.
 */
package com.zensazo.android.common.navibar;

import android.view.View;

public final class LeftClickListener
        implements View.OnClickListener {
    
    public LeftClickListener(TitleBar titleBar1) {
        this.titleBar = titleBar1;
    }
    
    @Override
    public void onClick(View view) {
        TitleBar.TitleBarDelegate titleBar = this.titleBar.delegate;
        if (titleBar != null) {
            titleBar.onLeftClick();
        }
    }
    
    public final TitleBar titleBar;
}
