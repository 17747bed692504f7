/*
 * Back bar with a text button on the right: it keeps BackBar's back drawable and forces rightMode
 * to "text", so with a text title TitleBar picks the right_text layout.
 */
package com.zensazo.android.common.navibar;

import android.content.Context;
import android.util.AttributeSet;

public class BackAndTextBar extends BackBar {
    
    public BackAndTextBar(Context context, AttributeSet set, int n) {
        super(context, set, n);
    }
    
    public BackAndTextBar(Context context, AttributeSet set) {
        super(context, set);
    }
    
    public BackAndTextBar(Context context) {
        super(context);
    }
    
    @Override
    public final void applyDefaults() {
        super.applyDefaults();
        this.rightMode = "text";
    }
}
