/*
 * A frame that stacks a rectangle video renderer from the engine's factory under a centred status
 * text, both filling the frame. setLoading and setPlaying keep the renderer visible, and
 * setAbsence hides it with INVISIBLE. setPlaying hides the text, and the other two show their
 * status line.
 */
package com.vallenix.zebra.live.module.oral.studentvideo;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallenix.engine.sdk.api.VideoRenderConfig;
import com.vallenix.engine.sdk.api.VideoRenderViewFactory;
import com.vallenix.zebra.live.R;

import org.webrtc.TextureViewRenderer;

/**
 * The student's video with a line over it while it loads or when the student is away.
 */
public class StudentInnerVideoView extends FrameLayout {

    private final TextureViewRenderer videoView;
    private final TextView statusText;

    public StudentInnerVideoView(Context context) {
        super(context);
        // The factory's result is cast to TextureViewRenderer, so a renderer of another type
        // throws here.
        videoView = (TextureViewRenderer) VideoRenderViewFactory.CreateRenderer(context,
                new VideoRenderConfig.Build().createRectangleRenderer());
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        statusText = new TextView(context);
        statusText.setGravity(Gravity.CENTER);
        addView(statusText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextureViewRenderer getVideoView() {
        return videoView;
    }

    public CharSequence getStatusText() {
        // Returns an empty string while the text is hidden, so callers see only the status on
        // screen.
        return statusText.getVisibility() == VISIBLE ? statusText.getText() : "";
    }

    private void show(boolean video, int statusRes) {
        videoView.setVisibility(video ? VISIBLE : INVISIBLE);
        // A resource id of 0 means no status line, so the text is set to GONE and keeps its old
        // content.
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
        show(false, R.string.conanlive_student_absent);
    }
}
