/*
 * Click listener for a toggle title: every click flips the title's checked state, even when no
 * delegate is set. It then calls onTitleToggle if a delegate exists; that call passes no state, so
 * the delegate reads it from the title view.
 */
package com.zensazo.android.common.navibar;

import android.view.View;
import android.widget.CheckedTextView;

public final class TitleToggleListener
        implements View.OnClickListener {

    public TitleToggleListener(TitleBar titleBar1) {
        this.titleBar = titleBar1;
    }

    @Override
    public void onClick(View view) {
        ((CheckedTextView) this.titleBar.titleView).toggle();
        // The flip happens before this notification, so the delegate sees the new checked state.
        TitleBar.TitleBarDelegate titleBar = this.titleBar.delegate;
        if (titleBar != null) {
            ((CheckedTextView) this.titleBar.titleView).isChecked();
            titleBar.onTitleToggle();
        }
    }
    
    public final TitleBar titleBar;
}
