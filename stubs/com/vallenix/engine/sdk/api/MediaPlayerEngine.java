// Stand-in for the native media engine's player API (native engine, not served): players by id,
// played through Android's MediaPlayer. Events go to the callback handed to load(); until the
// engine is loaded, prepareAsync answers -1 as the native engine does.
package com.vallenix.engine.sdk.api;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import unnamed.MediaPlayerCallback;

/**
 * Each player is kept under a rising id in a static map and played through Android's MediaPlayer,
 * whose listeners pass events with that id to the callback given to load(). The sampleRate, audio,
 * fast, info, seek mode and balance arguments are ignored. If setDataSource fails,
 * onOpenFileFailed fires at once and the returned id is never stored, so calls with it answer -1
 * (getDuration answers 0).
 */
public final class MediaPlayerEngine {
    private static final Map<Integer, MediaPlayer> PLAYERS = new HashMap<>();
    private static MediaPlayerCallback callback;
    private static int nextId = 1;

    private MediaPlayerEngine() {
    }

    public static synchronized void load(MediaPlayerCallback engineCallback) {
        callback = engineCallback;
    }

    public static synchronized boolean isLoaded() {
        return callback != null;
    }

    public static int prepareAsync(String path, View view, long sampleRate, boolean loop, boolean audio, boolean fast, VideoTrackInfo info) {
        return prepareAsync(path, view, loop, audio, info);
    }

    public static synchronized int prepareAsync(String path, View view, boolean loop, boolean audio, VideoTrackInfo info) {
        if (callback == null || path == null) return -1;
        final int id = nextId++;
        final MediaPlayerCallback cb = callback;
        MediaPlayer player = new MediaPlayer();
        player.setLooping(loop);
        player.setOnPreparedListener(mp -> cb.onPrepared(id));
        player.setOnCompletionListener(mp -> cb.onCompletion(id));
        player.setOnSeekCompleteListener(mp -> cb.onSeekComplete(id, mp.getCurrentPosition()));
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) cb.OnFirstVideoFrameRendered(id);
            cb.onInfo(id, what, extra);
            return true;
        });
        player.setOnErrorListener((mp, what, extra) -> {
            cb.onError(id, what, extra);
            return true;
        });
        try {
            player.setDataSource(path);
        } catch (Exception e) {
            player.release();
            cb.onOpenFileFailed(id, path);
            return id;
        }
        if (view instanceof TextureView) {
            SurfaceTexture texture = ((TextureView) view).getSurfaceTexture();
            if (texture != null) player.setSurface(new Surface(texture));
        }
        PLAYERS.put(id, player);
        player.prepareAsync();
        return id;
    }

    private static synchronized MediaPlayer get(int id) {
        return PLAYERS.get(id);
    }

    public static int start(int id) {
        MediaPlayer player = get(id);
        if (player == null) return -1;
        try {
            player.start();
            return 0;
        } catch (IllegalStateException e) {
            return -1;
        }
    }

    public static int pause(int id) {
        MediaPlayer player = get(id);
        if (player == null) return -1;
        try {
            player.pause();
            return 0;
        } catch (IllegalStateException e) {
            return -1;
        }
    }

    public static int seekTo(int id, long position, int mode) {
        MediaPlayer player = get(id);
        if (player == null) return -1;
        try {
            player.seekTo((int) position);
            return 0;
        } catch (IllegalStateException e) {
            return -1;
        }
    }

    public static void setVolume(int id, double volume, double balance) {
        MediaPlayer player = get(id);
        if (player != null) player.setVolume((float) volume, (float) volume);
    }

    public static long getPosition(int id) {
        MediaPlayer player = get(id);
        try {
            return player == null ? -1 : player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return -1;
        }
    }

    public static long getDuration(int id) {
        MediaPlayer player = get(id);
        try {
            return player == null ? 0 : Math.max(0, player.getDuration());
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public static synchronized int destroy(int id) {
        MediaPlayer player = PLAYERS.remove(id);
        if (player == null) return -1;
        player.release();
        return 0;
    }
}
