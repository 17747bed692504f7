/*
 * Back bar with a text right button and a toggle title. Unless XML gives a non-drawable left mode,
 * these modes select the toggle_bar_right_text layout; otherwise the default layout is used.
 */
package com.zensazo.android.common.navibar;

import android.content.Context;
import android.util.AttributeSet;

public class ToggleBackAndTextBar extends BackBar {
    
    public ToggleBackAndTextBar(Context context, AttributeSet set, int n) {
        super(context, set, n);
    }
    
    public ToggleBackAndTextBar(Context context, AttributeSet set) {
        super(context, set);
    }
    
    public ToggleBackAndTextBar(Context context) {
        super(context);
    }
    
    @Override
    public final void applyDefaults() {
        super.applyDefaults();
        this.rightMode = "text";
        this.titleMode = "toggle";
    }
}
