/*
 * A plain view whose three constructors all set the `bg_008` color as background, so dividers
 * built in code or inflated from XML look the same.
 */
package com.vallenix.android.zebraenglish.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.zebraenglish.R;

public class Divider extends View {
    public Divider(Context context) {
        super(context);
        setBackgroundResource(R.color.bg_008);
    }

    public Divider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.bg_008);
    }

    public Divider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.color.bg_008);
    }
}
