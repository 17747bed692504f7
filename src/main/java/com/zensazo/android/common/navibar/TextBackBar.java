/*
 * Title bar with text on both sides. applyDefaults forces both modes to "text" over XML, so a text
 * title selects the left_right_text layout and a toggle title the default one. Its left button
 * gets BackClickListener.
 */
package com.zensazo.android.common.navibar;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BackClickListener;

public class TextBackBar extends TitleBar {

    public TextBackBar(Context context, AttributeSet set, int n) {
        super(context, set, n);
    }

    public TextBackBar(Context context, AttributeSet set) {
        super(context, set);
    }

    public TextBackBar(Context context) {
        super(context);
    }

    @Override
    public final void setupButtons() {
        super.setupButtons();
        // Replaces LeftClickListener, so a click on the left text does not reach the delegate.
        this.leftView.setOnClickListener(new BackClickListener(this.getContext()));
    }

    @Override
    public final void applyDefaults() {
        // Unlike BackBar it sets no left drawable, so in applyTheme the left slot is coloured as
        // text unless XML gives a drawable.
        this.leftMode = "text";
        this.rightMode = "text";
    }
}
