/*
 * Plays local audio files through a MediaPlayService bound from the activity, retrying while the
 * binding is pending. connect() binds and stores the service taken from MediaPlayBinder. playAudio
 * starts the optional progress timer and calls playWithRetry, which installs errorCallback on the
 * service and prepares the file. errorCallback turns service events into listener calls and clears
 * playing on completion or error. pause, resume and stop act on the service only while playing is
 * set.
 */
package com.vallenix.android.zebraenglish.audioplayer.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.vallenix.android.zebraenglish.media.play.MediaPlayService;
import com.vallenix.android.zebraenglish.util.ZebraToastUtilKt;
import com.zebra.android.common.base.YtkActivity;
import com.zebra.curry.resources.LangUtils;

import java.lang.ref.WeakReference;

import unnamed.ProgressTimer;
import unnamed.TreeLogger;
import unnamed.MediaPlayBinder;
import unnamed.NetworkTools;
import unnamed.PlayRetryRunnable;
import unnamed.ProgressSupplier;
import unnamed.StringRes;

public final class MediaServiceAudioPlayHelper implements
        AudioPlayHelper {

    public final WeakReference<YtkActivity> activityRef;

    public PlaybackCallback listener;
    public ServiceConnection serviceConnection;
    public ProgressTimer timer;
    public MediaPlayService mediaPlayService;
    public boolean playing;
    public final String logTag = "MediaAudioPlayHelper";
    /**
     * Built once in the constructor and reused for every play. It reads this.listener at event
     * time, so setListener affects later events.
     */
    public final MediaPlayService.PlayErrorCallback errorCallback;

    public MediaServiceAudioPlayHelper(YtkActivity activity, PlaybackCallback listener, boolean singleLoopPlay) {
        this.errorCallback = new MediaPlayService.PlayErrorCallback() {
            @Override
            public void onPlayError(int errorCode) {
                // The network toast appears only for codes -110, -1004 or 100, and only when no
                // network is available. Every error then ends as a completion through onComplete,
                // whether or not the toast was shown.
                if (errorCode != 1 && (errorCode == -110 || errorCode == -1004 || errorCode == 100)
                        && !NetworkTools.isNetworkAvailable()) {
                    ZebraToastUtilKt.showDialogToast(2000, LangUtils.getString(StringRes.zebra_common_network_not_available),
                            false);
                }
                onComplete();
            }

            @Override
            public void onPrepared(int duration) {
                PlaybackCallback callback = MediaServiceAudioPlayHelper.this.listener;
                if (callback != null) {
                    callback.onPrepared(duration);
                }
            }

            @Override
            public void onComplete() {
                playing = false;
                PlaybackCallback callback = MediaServiceAudioPlayHelper.this.listener;
                if (callback != null) {
                    callback.onComplete();
                }
            }
        };
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;

        // A progress timer exists only for single-loop play with a PlaybackProgressCallback
        // listener. Otherwise timer stays null and every timer call below is skipped; a later
        // setListener neither creates nor removes it.
        if (singleLoopPlay && listener instanceof PlaybackProgressCallback) {
            timer = new ProgressTimer(350L);
            timer.callback = new ProgressSupplier(this, 0);
        }
    }

    @Override
    public void connect() {
        if (activityRef.get() == null) {
            return;
        }
        Intent i = new Intent(activityRef.get(), MediaPlayService.class);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {

            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder is cast to MediaPlayBinder, so a binder of another type would throw
                // ClassCastException here.
                mediaPlayService = ((MediaPlayBinder) service).service;
            }
        };
        // The connection arrives later, so mediaPlayService stays null until then and
        // playWithRetry polls for it.
        activityRef.get().bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void playAudio(String audioPath) {
        if (timer != null) {
            // The timer starts before the service is known to be bound, so progress updates can
            // begin during the retry wait.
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
            logger.tag(logTag);
            // An unbind failure, for example on a connection that was never bound, is logged under
            // logTag instead of escaping disconnect.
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
     * @param tryCount try times, gives up after 10
     * @param audioPath audio path
     */
    public void playWithRetry(int tryCount, String audioPath) {
        // A gone or destroyed activity stops and drops the timer and plays nothing. No further
        // attempt is posted, so a retry chain ends here.
        if (activityRef.get() == null || activityRef.get().isOwnerDestroyed()) {
            if (this.timer != null) {
                this.timer.stop();
                this.timer = null;
            }
            return;
        }
        if (mediaPlayService != null) {
            if (audioPath != null && !audioPath.isEmpty()) {
                MediaPlayService service = mediaPlayService;
                // errorCallback is installed before the file is prepared, and playing is set
                // immediately rather than waiting for onPrepared.
                service.listener = errorCallback;
                service.prepareFromFile(audioPath);
                playing = true;
            }
        } else if (tryCount < 10) {
            // Retries 10 ms later on the main looper while tryCount is below 10. At 10 or more the
            // listener receives onComplete, so a caller waiting for the end still gets a signal.
            new Handler(Looper.getMainLooper()).postDelayed(new PlayRetryRunnable(this, audioPath, tryCount), 10);
        } else {
            if (listener != null) {
                TreeLogger.tree.debug("MediaAudioPlayHelper play audioPath:%s timeOut", audioPath);
                listener.onComplete();
            }
        }
    }

    @Override
    public void pause() {
        if (mediaPlayService != null) {
            if (playing) {
                mediaPlayService.pause();
            }
        }

        if (timer != null) {
            timer.stop();
        }
    }

    @Override
    public void resume() {
        if (mediaPlayService != null) {
            if (playing) {
                // Resume maps to the service's start() and happens only while playing is set; the
                // timer restarts either way.
                mediaPlayService.start();
            }
        }

        if (timer != null) {
            timer.start();
        }
    }

    @Override
    public void stop() {
        if (mediaPlayService != null) {
            if (playing) {
                // Stop resets the player and clears playing. Only a PlaybackStopCallback listener
                // is told, and no onComplete is sent.
                mediaPlayService.resetPlayer();
                playing = false;
                if (listener != null && listener instanceof PlaybackStopCallback) {
                    ((PlaybackStopCallback)listener).onPlaybackStopped();
                }
            }
        }
        if (timer != null) {
            timer.stop();
        }
    }
}
