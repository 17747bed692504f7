/*
 * Fits the frame into the measured space at the ratio aspectWidth:aspectHeight by shrinking one
 * side, then measures the children with exact sizes. setAspect changes the ratio and asks for a
 * new layout; getAspect returns it as a float.
 */
package com.vallenix.zebra.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame that keeps a width to height ratio (4:3 until set), fitting inside the space it gets.
 */
public class FixAspectFrameLayout extends FrameLayout {

    private int aspectWidth = 4;
    private int aspectHeight = 3;

    public FixAspectFrameLayout(Context context) {
        super(context);
    }

    public FixAspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspect(int width, int height) {
        // Non-positive sides are ignored, since a zero height would divide by zero here and in
        // onMeasure; an unchanged ratio skips a needless layout pass.
        if (width <= 0 || height <= 0 || (width == aspectWidth && height == aspectHeight)) {
            return;
        }
        aspectWidth = width;
        aspectHeight = height;
        requestLayout();
    }

    public float getAspect() {
        return (float) aspectWidth / aspectHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // When either size is zero (for example an UNSPECIFIED spec), the specs pass through
        // unchanged.
        if (width > 0 && height > 0) {
            // Cross products avoid float division. For 1000x600 at 4:3, 3000 > 2400, so the width
            // becomes 600*4/3 = 800, truncated by integer division.
            if (width * aspectHeight > height * aspectWidth) {
                width = height * aspectWidth / aspectHeight;
            } else {
                height = width * aspectHeight / aspectWidth;
            }
            // Both sides become EXACTLY, so the frame takes the fitted size whatever the parent's
            // mode was.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
