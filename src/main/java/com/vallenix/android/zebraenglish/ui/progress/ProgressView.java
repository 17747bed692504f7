/*
 * A vertical LinearLayout built in code: the default ProgressBar on top, then a centred TextView.
 * setMessage changes only that text.
 */
package com.vallenix.android.zebraenglish.ui.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinning progress with a message under it.
 */
public class ProgressView extends LinearLayout {
    private final TextView messageView;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The order of the addView calls puts the bar above the message.
        addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }
}
