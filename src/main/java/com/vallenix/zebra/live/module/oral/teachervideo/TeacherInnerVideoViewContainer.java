package com.vallenix.zebra.live.module.oral.teachervideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A place where the teacher's video can be shown; the video moves between such containers.
 */
public class TeacherInnerVideoViewContainer extends FrameLayout {
    public TeacherInnerVideoViewContainer(Context context) {
        super(context);
    }

    public TeacherInnerVideoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
