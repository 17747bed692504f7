/*
 * Hands each touch event to a PressableHelper bound to this view, then lets ImageView handle the
 * event as usual.
 */
package com.vallenix.zebra.live.ui.widget.pressable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class PressableImageView extends ImageView {
    public PressableImageView(Context context) {
        super(context);
    }

    /**
     * Created lazily on the first touch, not in a constructor, so it stays null until the view
     * receives a touch event.
     */
    private PressableHelper pressableHelper;

    public PressableImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PressableImageView(Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pressableHelper == null) {
            pressableHelper = new PressableHelper(this);
        }
        // The helper's return value is ignored. The helper only observes the event.
        pressableHelper.onTouchEvent(event);
        // Only ImageView decides whether the event is consumed, so click and long-press handling
        // match a plain ImageView.
        return super.onTouchEvent(event);
    }
}
