package com.vallenix.zebra.live.module.oral.studentvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A place where the student's video can be shown; the video moves between such containers.
 */
public class StudentInnerVideoViewContainer extends FrameLayout {
    public StudentInnerVideoViewContainer(Context context) {
        super(context);
    }

    public StudentInnerVideoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
