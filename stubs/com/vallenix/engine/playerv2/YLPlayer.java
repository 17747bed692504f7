// Stand-in for the native YL player engine (not served): the same calls, played through Android's
// MediaPlayer. Engine events reach the YLPlayerInterface listeners on the main thread.
package com.vallenix.engine.playerv2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicLong;

public class YLPlayer implements YLPlayerInterface {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private final long id = NEXT_ID.getAndIncrement();
    private final Context context;
    private MediaPlayer mediaPlayer;
    private YLPlayerOptions options = new YLPlayerOptions();
    private YLPlayerDataSource dataSource;
    private Surface surface;
    private boolean prepared;
    private long pendingSeekSerial;

    private OnPreparedListener preparedListener;
    private OnCompletedListener completedListener;
    private OnErrorListener errorListener;
    private OnVideoSizeChangedListener videoSizeListener;
    private OnFirstVideoFrameRenderedListener firstFrameListener;
    private OnSeekCompletedListener seekListener;
    private OnBufferingListener bufferingListener;
    private OnSegmentChangedListener segmentListener;
    private OnInfoListener infoListener;

    public YLPlayer(Context context) {
        this(context, false);
    }

    public YLPlayer(Context context, boolean audioOnly) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void globalInit() {
    }

    public long getId() {
        return id;
    }

    public void setOptions(YLPlayerOptions options) {
        this.options = options != null ? options : new YLPlayerOptions();
    }

    public void setDataSource(YLPlayerDataSource dataSource, boolean preload) {
        this.dataSource = dataSource;
    }

    public void prepare() {
        release();
        prepared = false;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            applyOptions(mp);
            if (preparedListener != null) preparedListener.onPrepared(this);
            if (options.startOnPrepared) mp.start();
        });
        player.setOnCompletionListener(mp -> {
            if (completedListener != null) completedListener.OnCompleted(this);
            if (segmentListener != null) segmentListener.OnSegmentCompleted(this, 0);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (errorListener != null) errorListener.OnError(this, what, extra);
            return true;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (videoSizeListener != null) videoSizeListener.OnVideoSizeChanged(this, width, height, 1, 1);
        });
        player.setOnSeekCompleteListener(mp -> {
            if (seekListener != null) seekListener.OnSeekCompleted(mp.getCurrentPosition(), pendingSeekSerial);
            // The engine buffers through a seek; the platform player reports no buffering end for it.
            if (bufferingListener != null) bufferingListener.OnBufferingEnd(this);
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (bufferingListener != null) bufferingListener.OnBufferingUpdated(this, percent);
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && bufferingListener != null) {
                bufferingListener.OnBufferingStart(this);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && bufferingListener != null) {
                bufferingListener.OnBufferingEnd(this);
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && firstFrameListener != null) {
                firstFrameListener.OnFirstVideoFrameRendered(this);
            }
            if (infoListener != null) infoListener.OnInfo(this, what, extra, null);
            return true;
        });
        try {
            String path = dataSource != null ? dataSource.path : null;
            if (path == null) throw new IllegalStateException("no data source");
            if (path.startsWith("resource:///")) {
                String name = path.substring("resource:///".length());
                int resId = context.getResources().getIdentifier(name, "raw", context.getPackageName());
                player.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + resId));
            } else if (path.startsWith("content:") || path.startsWith("android.resource:")) {
                player.setDataSource(context, Uri.parse(path));
            } else {
                player.setDataSource(path);
            }
            if (surface != null) player.setSurface(surface);
            player.prepareAsync();
        } catch (Exception e) {
            if (errorListener != null) errorListener.OnError(this, -1, -1);
        }
    }

    private void applyOptions(MediaPlayer mp) {
        mp.setLooping(options.looping);
        if (options.mute) mp.setVolume(0f, 0f);
        if (options.playRate != 1.0f) setPlayRate(options.playRate);
    }

    public void play() {
        if (mediaPlayer != null && prepared) mediaPlayer.start();
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public void seekTo(long position, long serial) {
        pendingSeekSerial = serial;
        if (mediaPlayer != null && prepared) mediaPlayer.seekTo((int) position);
    }

    public void seekToSegment(int segment, long position) {
        seekTo(position, pendingSeekSerial + 1);
    }

    public long getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0L;
    }

    public long getDuration(int segment) {
        return getDuration();
    }

    public long getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0L;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void setPlayRate(float rate) {
        options.playRate = rate;
        if (mediaPlayer != null && prepared) {
            try {
                PlaybackParams params = mediaPlayer.getPlaybackParams().setSpeed(rate);
                mediaPlayer.setPlaybackParams(params);
            } catch (RuntimeException ignored) {
                // the platform refuses the rate in this state; the next prepare applies it
            }
        }
    }

    public void setVolume(float left, float right) {
        if (mediaPlayer != null) mediaPlayer.setVolume(left, right);
    }

    public void setMute(boolean mute) {
        options.mute = mute;
        setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
    }

    public void setLooping(boolean looping) {
        options.looping = looping;
        if (mediaPlayer != null) mediaPlayer.setLooping(looping);
    }

    public void setDisplaySurfaceTexture(SurfaceTexture texture, DisplayConfig config) {
        surface = new Surface(texture);
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    public void detachFromSurfaceTexture(SurfaceTexture texture) {
        surface = null;
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
    }

    public void destroy() {
        release();
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }

    public void setOnCompletedListener(OnCompletedListener l) { completedListener = l; }

    public void setOnErrorListener(OnErrorListener l) { errorListener = l; }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { videoSizeListener = l; }

    public void setOnFirstVideoFrameRenderedListener(OnFirstVideoFrameRenderedListener l) { firstFrameListener = l; }

    public void setOnSeekCompletedListener(OnSeekCompletedListener l) { seekListener = l; }

    public void setOnBufferingListener(OnBufferingListener l) { bufferingListener = l; }

    public void setOnSegmentChangedListener(OnSegmentChangedListener l) { segmentListener = l; }

    public void setOnInfoListener(OnInfoListener l) { infoListener = l; }
}
