/*
 * Back bar with a toggle title. The right mode comes from XML, else "drawable": with drawable the
 * default layout is used, and with "text" the toggle_bar_right_text layout.
 */
package com.zensazo.android.common.navibar;

import android.content.Context;
import android.util.AttributeSet;

public class ToggleBackBar extends BackBar {

    public ToggleBackBar(Context context, AttributeSet set, int n) {
        super(context, set, n);
    }

    public ToggleBackBar(Context context, AttributeSet set) {
        super(context, set);
    }

    public ToggleBackBar(Context context) {
        super(context);
    }

    @Override
    public final void applyDefaults() {
        super.applyDefaults();
        this.titleMode = "toggle";
    }
}
