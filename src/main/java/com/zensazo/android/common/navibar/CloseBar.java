/*
 * Title bar with a close selector as its default left drawable. Its left button gets
 * BackClickListener; it extends TitleBar directly, not BackBar.
 */
package com.zensazo.android.common.navibar;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BackClickListener;
import unnamed.DrawableRes;

public class CloseBar extends TitleBar {

    public CloseBar(Context context, AttributeSet set, int n) {
        super(context, set, n);
    }

    public CloseBar(Context context, AttributeSet set) {
        super(context, set);
    }

    public CloseBar(Context context) {
        super(context);
    }

    @Override
    public final void setupButtons() {
        super.setupButtons();
        // Replaces the LeftClickListener set by super, so the delegate's onLeftClick is not
        // reached.
        this.leftView.setOnClickListener(new BackClickListener(this.getContext()));
    }

    @Override
    public final void applyDefaults() {
        // Runs after XML attributes are read, so a left drawable given in XML is kept.
        if (this.leftDrawableId == 0) {
            this.leftDrawableId = DrawableRes.ytknavibar_selector_close;
        }
    }
}
