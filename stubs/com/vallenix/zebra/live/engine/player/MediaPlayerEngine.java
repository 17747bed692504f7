// Stand-in for the live engine's media player (native live engine, not rebuilt): players by id,
// played through Android's MediaPlayer, their events handed to MediaPlayerEngineCallbackAgent.
// A bell is a player that starts at once and reports onBellEnd when it ends.
package com.vallenix.zebra.live.engine.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Each player is opened under a rising id through Android's MediaPlayer, and its events go to
 * MediaPlayerEngineCallbackAgent. Once prepared, a bell starts itself at the given speed; when it
 * completes it is destroyed before onBellEnd. Other players report onPrepared and onCompletion.
 * prepareAsync ignores view and audio.
 */
public final class MediaPlayerEngine {
    public static final MediaPlayerEngine INSTANCE = new MediaPlayerEngine();

    private static final Map<Integer, MediaPlayer> PLAYERS = new HashMap<>();
    private static int nextId = 1;

    private MediaPlayerEngine() {
    }

    private static synchronized int open(String path, boolean bell, double speed) {
        final int id = nextId++;
        final MediaPlayerEngineCallbackAgent agent = MediaPlayerEngineCallbackAgent.getInstance();
        MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            if (bell) {
                mp.setPlaybackParams(new PlaybackParams().setSpeed((float) speed));
                mp.start();
            } else {
                agent.onPrepared(id);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (bell) {
                destroy(id);
                agent.onBellEnd(id);
            } else {
                agent.onCompletion(id);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            agent.onError(id, what, extra);
            return true;
        });
        try {
            player.setDataSource(path);
        } catch (Exception e) {
            player.release();
            agent.onOpenFileFailed(id, path);
            return id;
        }
        PLAYERS.put(id, player);
        player.prepareAsync();
        return id;
    }

    public static int ringBell(String path, double speed) {
        return open(path, true, speed);
    }

    public static Integer prepareAsync(String path, View view, boolean loop, boolean audio) {
        int id = open(path, false, 1.0);
        setLooping(id, loop);
        return id;
    }

    private static synchronized MediaPlayer get(int id) {
        return PLAYERS.get(id);
    }

    public static void setLooping(int id, boolean loop) {
        MediaPlayer player = get(id);
        if (player != null) player.setLooping(loop);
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

    public static synchronized int destroy(int id) {
        MediaPlayer player = PLAYERS.remove(id);
        if (player == null) return -1;
        player.release();
        return 0;
    }
}
