/*
 * Stacks a full-size engine render view and a centered status TextView in one FrameLayout. The
 * four state setters all route through show: loading keeps the video visible with a loading line,
 * playing hides the line, and teacher absent or no camera hide the video behind their message.
 */
package com.vallenix.zebra.live.module.oral.teachervideo;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallenix.engine.sdk.api.VideoRenderConfig;
import com.vallenix.engine.sdk.api.VideoRenderViewFactory;
import com.vallenix.zebra.live.R;

/**
 * The teacher's video with a line over it that tells when it is loading, or why there is none.
 */
public class TeacherInnerVideoView extends FrameLayout {

    private final View videoView;
    private final TextView statusText;

    public TeacherInnerVideoView(Context context) {
        super(context);
        videoView = VideoRenderViewFactory.CreateRenderer(context, new VideoRenderConfig.Build().createRectangleRenderer());
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        statusText = new TextView(context);
        statusText.setId(R.id.live_teacher_video_status_text);
        statusText.setGravity(Gravity.CENTER);
        // Added second, so the status text draws above the video.
        addView(statusText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getVideoView() {
        return videoView;
    }

    public CharSequence getStatusText() {
        // Returns an empty string while the text is gone, so callers see the last message only
        // while it is on screen.
        return statusText.getVisibility() == VISIBLE ? statusText.getText() : "";
    }

    private void show(boolean video, int statusRes) {
        // INVISIBLE rather than GONE keeps the render view's size in the layout.
        videoView.setVisibility(video ? VISIBLE : INVISIBLE);
        // A resource id of 0 means no message; setPlaying passes it to hide the text.
        if (statusRes == 0) {
            statusText.setVisibility(GONE);
        } else {
            statusText.setText(statusRes);
            statusText.setVisibility(VISIBLE);
        }
    }

    public void setLoading() {
        show(true, R.string.conanlive_video_loading);
    }

    public void setPlaying() {
        show(true, 0);
    }

    public void setAbsence() {
        show(false, R.string.conanlive_teacher_absent);
    }

    public void setNoCamera() {
        show(false, R.string.conanlive_teacher_no_camera);
    }

    public void setMirror(boolean mirror) {
        // A horizontal scale of -1 flips only the video, not the status text.
        videoView.setScaleX(mirror ? -1f : 1f);
    }
}
