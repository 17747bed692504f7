/*
 * Binds a ZBAudioPlayService obtained from MediaPlayerServiceApi.INSTANCE and drives it for one
 * activity. connect() starts the binding, and the connection callback fills audioService later.
 * That is why playAudio goes through playWithRetry, which polls every 10 ms until the service
 * appears or the tries run out. The playing flag gates pause, resume and stop, and the optional
 * ProgressTimer starts and stops alongside them.
 */
package com.vallenix.android.zebraenglish.audioplayer.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.vallenix.android.zenglish.mediaplayer.zbplayer.ZBAudioPlayService;
import com.zebra.android.common.base.YtkActivity;
import com.zebra.service.mediaplayer.MediaPlayerServiceApi;

import java.lang.ref.WeakReference;

import unnamed.ProgressTimer;
import unnamed.IndexedCallbackRunnable;
import unnamed.TreeLogger;

/**
 * Plays audio through the service provided by MediaPlayerServiceApi.
 */
public final class MediaPlayerServiceAudioHelper implements AudioPlayHelper {

    /**
     * Stays null until onServiceConnected runs, so playback requests made before then have to
     * retry.
     */
    public ZBAudioPlayService audioService;
    public PlaybackCallback listener;
    public ServiceConnection serviceConnection;
    /**
     * connect, playWithRetry and disconnect each check get() for null before using the activity.
     */
    public WeakReference<YtkActivity> activityRef;
    public MediaPlayerListener completionListener;
    /**
     * Becomes true only after a play request reaches the service. Completion, errors (through
     * MediaPlayerListener) and stop clear it.
     */
    public boolean playing;
    public ProgressTimer timer;

    @Override
    public void connect() {
        if (activityRef.get() == null) {
            return;
        }
        Intent i = new Intent(activityRef.get(), MediaPlayerServiceApi.INSTANCE.getZbAudioPlayerServiceClass());
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Android delivers this in a later callback, not inside bindService, so
                // audioService is still null right after connect returns.
                audioService = MediaPlayerServiceApi.INSTANCE.getZBAudioPlayServiceByIBinder(service);
            }
        };
        activityRef.get().bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void playAudio(String audioPath) {
        if (timer != null) {
            timer.start();
        }
        playWithRetry(0, audioPath);
    }

    @Override
    public void disconnect() {
        try {
            if (activityRef.get() != null && null != serviceConnection) {
                activityRef.get().unbindService(serviceConnection);
            }
            if (timer != null) {
                timer.stop();
            }
        } catch (Exception e) {
            TreeLogger.LogTree logger = TreeLogger.tree;
            logger.tag("MediaAudioPlayHelper");
            logger.error(e, "unBindMediaPlayService failed");
        }
    }

    @Override
    public void setListener(PlaybackCallback listener) {
        this.listener = listener;
    }

    /**
     * Play local audio, retrying while the service is not connected yet.
     *
     * @param tryCount  try times, gives up after 10
     * @param audioPath audio path
     */
    public void playWithRetry(int tryCount, String audioPath) {
        // Once the activity is gone or destroyed, the timer is stopped and set to null, so later
        // playAudio calls start no progress updates. Nothing is played.
        if (activityRef.get() == null || activityRef.get().isOwnerDestroyed()) {
            if (this.timer != null) {
                this.timer.stop();
                this.timer = null;
            }
            return;
        }
        if (audioService != null) {
            TreeLogger.LogTree logger = TreeLogger.tree;
            logger.tag("MediaAudioPlayHelper");
            logger.info("innerPlayLocalAudio Path: %s", audioPath);
            // A connected service with a null or empty path does nothing; playing stays as it was
            // and the listener hears nothing.
            if (audioService != null && audioPath != null && !audioPath.isEmpty()) {
                audioService.setPlaybackListener(completionListener);
                audioService.play(audioPath);
                playing = true;
            }
        } else if (tryCount < 10) {
            // While tryCount is 0 to 9, another attempt is posted 10 ms later on the main looper.
            // From 10 on, the listener gets onComplete as the timeout signal.
            new Handler(Looper.getMainLooper()).postDelayed(new IndexedCallbackRunnable(this, audioPath, tryCount), 10);
        } else {
            if (listener != null) {
                TreeLogger.tree.debug("MediaAudioPlayHelper play audioPath:%s timeOut", audioPath);
                listener.onComplete();
            }
        }
    }

    @Override
    public void pause() {
        if (audioService != null) {
            if (playing) {
                audioService.pause();
            }
        }

        if (timer != null) {
            timer.stop();
        }
    }

    @Override
    public void resume() {
        if (audioService != null) {
            if (playing) {
                audioService.resume();
            }
        }

        if (timer != null) {
            timer.start();
        }
    }

    @Override
    public void stop() {
        if (audioService != null) {
            if (playing) {
                // After the reset, only a listener that implements PlaybackStopCallback is told;
                // no onComplete is sent.
                audioService.reset();
                playing = false;
                if (listener != null && listener instanceof PlaybackStopCallback) {
                    ((PlaybackStopCallback) listener).onPlaybackStopped();
                }
            }
        }
        if (timer != null) {
            timer.stop();
        }
    }
}
