/*
 * Plays a media URI through an ExoPlayer SimpleExoPlayer rendered into this TextureView, and
 * reports playback to a VideoMediaController as integer states 1 to 5. setContentUri rebuilds the
 * player and keeps the saved position only for the same URI. The media source is prepared and the
 * surface attached in onSurfaceTextureAvailable, when a restore is flagged or a position is saved.
 * When the texture is destroyed, the player is released and playerPosition and playWhenReady carry
 * over to the next surface, unless keepPlaying parks the texture instead. The player listener
 * keeps those two fields current and maps player states onto the controller's codes.
 */
package com.vallenix.android.zebraenglish.videoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.vallenix.android.zebraenglish.log.SlsClog;
import com.vallenix.android.zenglish.mediaplayer.VideoMediaController;
import com.vallenix.android.zenglish.mediaplayer.ZenglishPlayerView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.zebra.service.misc.ZebraMiscApi;

import kotlin.Pair;

import unnamed.ExoPlayerControls;
import unnamed.ExoRetryPolicy;
import unnamed.TreeLogger;

public class ExoPlayerView extends ResizableTextureView implements
        TextureView.SurfaceTextureListener,
        ZenglishPlayerView {
    public SimpleExoPlayer player;
    public Surface surface;
    public Uri contentUri;
    /**
     * When true, destroying the texture keeps the player and surface and parks the texture in
     * pendingSurfaceTexture.
     */
    public boolean keepPlaying;
    /**
     * Set whenever a player is built or errors; onSurfaceTextureAvailable prepares the source only
     * while it is true, then clears it.
     */
    public boolean needsPrepare;
    public boolean needsRestore;  // 是否需要restore InstanceState
    /**
     * Last value reported by the player, cleared on texture destroy; read when a surface returns
     * to decide whether to resume.
     */
    public boolean playWhenReady;
    public SurfaceTexture pendingSurfaceTexture;
    public VideoMediaController mediaController;
    public Runnable afterPrepare = null;
    public ExoPlayerControls playerControl;
    public boolean playAfterPrepare = false;  // 是否在准备好之后自动播放视频
    public int retryCount = 3;
    /**
     * Position in ms, saved on release and on each state change, that initPlayer seeks to.
     */
    public long playerPosition;

    public ExoPlayerView(Context context) {
        this(context, null);
    }

    public ExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    public final void initPlayer() {
        player = new SimpleExoPlayer.Builder(getContext()).build();
        player.addListener(playerListener);
        player.addVideoListener(new VideoListener() {
            @Override
            public final void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                // Store the video size in the inherited fields and re-layout so the view can
                // resize to it.
                ExoPlayerView.this.videoWidth = width;
                ExoPlayerView.this.videoHeight = height;
                requestLayout();
            }
        });
        // Seeking before prepare makes a rebuilt player resume from the saved position.
        player.seekTo(playerPosition);
        needsPrepare = true;
        playerControl = new ExoPlayerControls(player);
        // A controller that is already set is wired here; one set later is wired in
        // setMediaController.
        if (mediaController != null) {
            mediaController.setMediaPlayer(playerControl);
            mediaController.setEnabled(true);
        }
    }

    public final void releasePlayer() {
        if (player != null) {
            // Captured before release so the next initPlayer can seek back; nulling player makes
            // repeat calls no-ops.
            playerPosition = player.getCurrentPosition();
            TreeLogger.logTag.log("releasePlayer, sPlayerPosition: " + playerPosition);
            player.release();
            player = null;
        }
    }

    public long getCurProgress() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public int getCurrentPosition() {
        // Both getters need a non-null player and return 0 while the duration is unknown.
        return player.getDuration() == C.TIME_UNSET ? 0 : (int) player.getCurrentPosition();
    }

    public int getDuration() {
        return player.getDuration() == C.TIME_UNSET ? 0 : (int) player.getDuration();
    }

    public float getVolume() {
        return player.getVolume();
    }

    @Override
    public final boolean isPlaying() {
        // Returns the playAfterPrepare flag instead of querying the player;
        // onSurfaceTextureAvailable sets it when restoring with playWhenReady.
        return playAfterPrepare;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The old surface is detached from the player before it is released, so the player is not
        // left drawing into it.
        Surface previousSurface = this.surface;
        this.surface = new Surface(surface);
        if (previousSurface != null) {
            if (player != null) {
                player.clearVideoSurface(previousSurface);
            }
            previousSurface.release();
        }
        // setContentUri clears needsRestore, and for a new URI also the position, so after it
        // nothing is prepared here until one of these is set again.
        if (needsRestore || playerPosition > 0) {
            // Read before any change so the resumed player gets the state it had when the texture
            // went away.
            final boolean _playWhenReady = playWhenReady;
            needsRestore = true;
            if (_playWhenReady) {
                playAfterPrepare = true;
            }
            if (contentUri != null) {
                // After a destroy released the player, a fresh one is built and seeks to
                // playerPosition.
                if (player == null) {
                    initPlayer();
                }
                if (needsPrepare) {
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(),
                            Util.getUserAgent(getContext(), "ExoPlayer"));
                    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .setLoadErrorHandlingPolicy(new ExoRetryPolicy(this)).createMediaSource(contentUri);
                    player.prepare(mediaSource);
                    needsPrepare = false;
                }
                if (this.surface != null) {
                    player.setVideoSurface(this.surface);
                }
                player.setPlayWhenReady(_playWhenReady);
                if (afterPrepare != null) {
                    afterPrepare.run();
                }
                String url = contentUri.toString();
                SlsClog.logEvent("VideoPlay/Prepare", new Pair<>("videoUrl", url == null ? "" : url));
            }
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false keeps the texture alive; any texture already parked is released first,
        // so at most one is held.
        if (keepPlaying) {
            if (pendingSurfaceTexture != null) {
                pendingSurfaceTexture.release();
            }
            pendingSurfaceTexture = surface;
            return false;
        }
        // Otherwise release the player, saving its position, reset state, and return true so the
        // TextureView releases the texture.
        releasePlayer();
        playWhenReady = false;
        if (this.surface != null) {
            this.surface.release();
        }
        this.surface = null;
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Touches are not consumed and go on to the parent.
        return false;
    }

    public void setAfterPrepare(Runnable afterPrepare) {
        this.afterPrepare = afterPrepare;
    }

    @Override
    public void setContentUri(@NonNull String uri) {
        releasePlayer();
        // Release first so the position is saved. It survives only if the new URI equals the
        // current one: reloading the same URL resumes, while a different URL starts at 0.
        if (contentUri == null || contentUri.compareTo(Uri.parse(uri)) != 0) {
            playerPosition = 0;
        }
        contentUri = Uri.parse(uri);
        needsRestore = false;
        initPlayer();
    }

    public void setKeepPlaying(boolean keepPlaying) {
        this.keepPlaying = keepPlaying;
    }

    public void setLoopPlay() {
        // The repeat-mode and volume setters need a non-null player.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
    }

    public void setMediaController(@NonNull VideoMediaController controller) {
        this.mediaController = controller;
        // With no player yet, initPlayer hands the control over once the player is built.
        if (player != null && playerControl != null) {
            controller.setMediaPlayer(playerControl);
            controller.setEnabled(true);
        }
    }

    public void setPlayOne() {
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setVulume(float vulume) {
        player.setVolume(vulume);
    }

    public final Player.EventListener playerListener = new Player.EventListener() {

        @Override
        public final void onPlayerError(ExoPlaybackException playbackException) {
            ZebraMiscApi.INSTANCE.getVideoPlayerInfoLogger().onPlayerError(contentUri != null ? contentUri.toString() : "", playbackException);
            String url = contentUri.toString();
            SlsClog.logEvent("VideoPlay/Error", new Pair<>("videoUrl", url != null ? url : ""));
            // Forces re-preparation on the next restore and clears needsRestore before passing the
            // error to the controller.
            needsRestore = false;
            needsPrepare = true;
            if (mediaController != null) {
                mediaController.onError(playbackException);
            }
        }

        @Override
        public final void onPlayerStateChanged(boolean playWhenReady, int state) {
            // Saved on every change so releasePlayer and onSurfaceTextureAvailable can restore
            // them.
            if (player != null) {
                TreeLogger.logTag.log("onStateChanged: " + player.getCurrentPosition());
                playerPosition = player.getCurrentPosition();
            }
            ExoPlayerView.this.playWhenReady = playWhenReady;
            if (mediaController != null) {
                switch (state) {
                    // These codes are the ones ZVideoView.onPlayStateChanged switches on;
                    // buffering is reported as 2 then 3.
                    case Player.STATE_BUFFERING:
                        mediaController.onPlayStateChanged(2);
                        mediaController.onPlayStateChanged(3);
                        break;
                    case Player.STATE_ENDED:
                        mediaController.onPlayStateChanged(5);
                        String url = contentUri.toString();
                        SlsClog.logEvent("VideoPlay/End", new Pair<>("videoUrl", url == null ? "" : url));
                        break;
                    case Player.STATE_IDLE:
                        mediaController.onPlayStateChanged(1);
                        break;
                    case Player.STATE_READY:
                        mediaController.onPlayStateChanged(4);
                        break;
                }
            }
        }

        @Override
        public final void onPositionDiscontinuity(int reason) {
        }
    };
}
