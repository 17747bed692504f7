/*
 * Frame layout that hosts a player view, centered at a size derived from the screen, and acts as
 * that player's media controller. Numeric play states and errors arrive in onPlayStateChanged and
 * onError, which toggle the loading spinner and forward events to a deprecated listener and to a
 * PlayStateListener2. Duration and position are read through the MediaPlayerControl passed to
 * setMediaPlayer, and are 0 before that.
 */
package com.vallenix.android.zebraenglish.videoplayer.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.vallenix.android.zebraenglish.frog.FrogEventLogger;
import com.vallenix.android.zebraenglish.ui.layout.YtkFrameLayout;
import com.vallenix.android.zebraenglish.videoplayer.video.ExoPlayerView;
import com.vallenix.android.zenglish.mediaplayer.VideoMediaController;
import com.vallenix.android.zenglish.mediaplayer.ZenglishPlayerView;
import com.zensazo.android.common.injector.Injector;
import com.zensazo.android.common.injector.ViewId;

import unnamed.AppHelper;
import unnamed.LayoutRes2;
import unnamed.LogFormatter;
import unnamed.TreeLogger;
import unnamed.ScreenMetrics;
import unnamed.VideoDimenEvent;
import unnamed.WebAppServiceInitializer;

/**
 * 普通的播放器视图,可以单独实例化.
 */
public class ZVideoView extends YtkFrameLayout implements VideoMediaController {

    public static final int DEFAULT_STATE = 0;

    @Deprecated
    public IZVideoView$PlayStateListener playStateListener;
    /**
     * Receives every state; the deprecated playStateListener only hears about the end of playback
     * and forwarded errors.
     */
    public IZVideoView$PlayStateListener2 playStateListener2;
    public MediaController.MediaPlayerControl mediaPlayerControl;

    /**
     * Time in ms of the last error forwarded to listeners, used to drop repeats within one second.
     */
    public long lastErrorTime = 0;

    public ZenglishPlayerView playerView;

    /**
     * Gates showing the spinner for buffering and preparing; ready and ended hide it regardless.
     */
    public boolean shouldShowSpinner = false;

    @ViewId(resName = "loading_spinner")
    protected View mLoadingSpinner;

    /**
     * Height-to-width ratio: 16/9 ≈ 1.78, so the player is taller than it is wide.
     */
    public float getRate() {
        return 16f / 9;
    }

    public void setPlayerView(ZenglishPlayerView playerView) {
        float rate = getRate();
        // For a smaller screen side of 1080 the player is 1080 by (int)(1080 × 16/9) = 1920.
        int width = AppHelper.getSmallerScreenSide("");
        int height = (int) (width * rate);
        setPlayerView(playerView, width, height);
        int screenWidth = ScreenMetrics.SCREEN_WIDTH;
        int screenHeight = ScreenMetrics.SCREEN_HEIGHT;
        int videoHeight = (int) (screenWidth * rate);
        // Logged only on a landscape or square screen; for 1920×1080 the event carries videoHeight
        // (int)(1920 × 16/9) = 3413.
        if (screenWidth >= screenHeight) {
            FrogEventLogger.logEvent("/dev_event/zebra_call/video_dimen", new VideoDimenEvent(screenWidth, screenHeight, videoHeight));
        }
    }

    public void setPlayerView(ZenglishPlayerView playerView, int width, int height) {
        if (!(playerView instanceof View)) {
            throw new IllegalArgumentException("playerView should be a view");
        }
        // Detach the previous player view so only one player is a child at a time.
        if (this.playerView != null) {
            removeView((View) this.playerView);
        }
        this.playerView = playerView;
        // Lets the player draw past this layout's bounds when it is larger than the container.
        this.setClipChildren(false);
        if (this.playerView instanceof ExoPlayerView) {
            ((ExoPlayerView) this.playerView).resizeToFit = true;
            ((ExoPlayerView) this.playerView).requestLayout();
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
        // Index 0 places the player below the inflated children, such as the loading spinner.
        addView((View) this.playerView, 0, layoutParams);
    }

    public ZVideoView(final Context context) {
        super(context);
    }

    public ZVideoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ZVideoView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void initView(final Context context, final LayoutInflater inflater, final AttributeSet attrs) {
        // mLoadingSpinner comes from this layout and must be bound before any state or error
        // callback, since those dereference it.
        inflater.inflate(LayoutRes2.video_play_view, this);
        Injector.b(this, this);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public final void onError(Exception exception) {
        TreeLogger.logTag.info(WebAppServiceInitializer.appendExceptionMessage(exception, LogFormatter.tagged(TreeLogger.logTag, "onVideoError", "errorMessage:")));
        mLoadingSpinner.setVisibility(View.GONE);
        // An error is forwarded as playback end only while the player reports playing and more
        // than 1000 ms have passed since the last forwarded error. With lastErrorTime 3000, an
        // error at 5000 is forwarded and one at 5400 is dropped.
        if (System.currentTimeMillis() - lastErrorTime > 1000 && playerView.isPlaying()) {
            lastErrorTime = System.currentTimeMillis();
            if (playStateListener != null) {
                playStateListener.onFinish();
            }
            if (playStateListener2 != null) {
                playStateListener2.onPlaybackEnded();
            }
        }
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        // Codes follow ExoPlayerView's mapping: 1 idle, 2 buffering, 3 preparing, 4 ready, 5
        // ended; other values are ignored. Buffering arrives as 2 then 3, so listener2 gets
        // onBuffering followed by onPreparing.
        switch (playState) {
        case 1:
            if (playStateListener2 != null) {
                playStateListener2.onIdle();
            }
            break;
        case 2:
            if (shouldShowSpinner) {
                mLoadingSpinner.setVisibility(VISIBLE);
            }
            if (playStateListener2 != null) {
                playStateListener2.onBuffering();
            }
            break;
        case 3:
            if (shouldShowSpinner) {
                mLoadingSpinner.setVisibility(VISIBLE);
            }
            if (playStateListener2 != null) {
                playStateListener2.onPreparing();
            }
            break;
        case 4:
            TreeLogger.logTag.tag("onVideoError");
            TreeLogger.logTag.info("STATE_READY");
            mLoadingSpinner.setVisibility(View.GONE);
            setLoadingContainerBackground();
            if (playStateListener2 != null) {
                playStateListener2.onReady();
            }
            break;
        case 5:
            TreeLogger.logTag.tag("onVideoError");
            TreeLogger.logTag.info("STATE_ENDED");
            mLoadingSpinner.setVisibility(View.GONE);
            if (playStateListener != null) {
                playStateListener.onFinish();
            }
            if (playStateListener2 != null) {
                playStateListener2.onPlaybackEnded();
            }
            break;
        }
    }

    /**
     * Empty hook run on the ready state for subclasses to override.
     */
    public void setLoadingContainerBackground() {
    }

    /**
     * Returns 0 until setMediaPlayer supplies a control; getPosition works the same way.
     */
    public int getDuration() {
        if (mediaPlayerControl != null) {
            return mediaPlayerControl.getDuration();
        }
        return 0;
    }

    @Override
    public void setMediaPlayer(final MediaController.MediaPlayerControl mediaPlayerControl) {
        this.mediaPlayerControl = mediaPlayerControl;
    }

    @Override
    public void setEnabled(final boolean enabled) {
    }

    /**
     * 获取当前播放进度
     */
    public int getPosition() {
        if (mediaPlayerControl != null) {
            return mediaPlayerControl.getCurrentPosition();
        }
        return 0;
    }

    public void setPlayStateListener(IZVideoView$PlayStateListener listener) {
        this.playStateListener = listener;
    }

    public void setPlayStateListener2(IZVideoView$PlayStateListener2 listener) {
        this.playStateListener2 = listener;
    }

    public void setShouldShowSpinner(boolean shouldShowSpinner) {
        this.shouldShowSpinner = shouldShowSpinner;
    }

    /**
     * Requires a player view set through setPlayerView first.
     */
    public void setVideoUri(String contentUri) {
        playerView.setContentUri(contentUri);
    }
}
