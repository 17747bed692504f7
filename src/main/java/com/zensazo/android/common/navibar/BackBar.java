/*
 * Title bar whose left button gets BackClickListener in place of TitleBar's delegate listener, and
 * which falls back to the back selector when XML gives no left drawable.
 */
package com.zensazo.android.common.navibar;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BackClickListener;
import unnamed.DrawableRes;

public class BackBar extends TitleBar {
    
    public BackBar(Context context, AttributeSet set, int n) {
        super(context, set, n);
    }
    
    public BackBar(Context context, AttributeSet set) {
        super(context, set);
    }
    
    public BackBar(Context context) {
        super(context);
    }
    
    @Override
    public void setupButtons() {
        super.setupButtons();
        // Replaces the LeftClickListener set by super, so delegate.onLeftClick is never called for
        // this bar.
        this.leftView.setOnClickListener(new BackClickListener(this.getContext()));
    }
    
    @Override
    public void applyDefaults() {
        // applyDefaults runs inside readAttributes after the XML drawable id is read, so an XML
        // drawable still wins.
        if (this.leftDrawableId == 0) {
            this.leftDrawableId = DrawableRes.ytknavibar_selector_back;
        }
    }
}
