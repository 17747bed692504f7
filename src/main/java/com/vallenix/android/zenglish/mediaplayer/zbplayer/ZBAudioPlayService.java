/*
 * A bound Android service that plays one audio URL at a time through a ZBMediaPlayer and acts as
 * that player's event callback. play creates or reuses the player, and the on* callbacks move the
 * Status field from PREPARING through PREPARED, PLAYING, PAUSED or PLAYBACK_COMPLETED, or to
 * ERROR. Only one seek is sent to the player at a time: seekTarget marks the one in flight, and
 * pendingSeek holds the latest request that had to wait. That request is replayed from onPrepared
 * or onSeekComplete. Completion is judged by handlePlaybackCompletion, which both onCompletion and
 * onSeekComplete consult.
 */
package com.vallenix.android.zenglish.mediaplayer.zbplayer;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;

import com.vallenix.android.zebraenglish.audioplayer.util.MediaPlayerListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppInfo;
import unnamed.AudioPlayerControl;
import unnamed.LoggerFacade;
import unnamed.PlayerComponent;

public class ZBAudioPlayService extends Service implements unnamed.MediaPlayerListener, AudioPlayerControl {
    /**
     * Static, so all instances share one worker thread that runs queued ReleaseTasks in submission
     * order.
     */
    public static final ExecutorService releaseExecutor = Executors.newSingleThreadExecutor();
    public String currentUrl;
    public final String localFlagExtraKey = "from.local";
    public MediaPlayerListener playbackListener;
    /**
     * Last position passed to seekTo. It is reset to 0 on a new player, on reset and when playback
     * finishes, and handlePlaybackCompletion measures the remaining time from it.
     */
    public long playbackPosition;
    /**
     * Target of the seek the player is currently performing, or -1 when none is in flight; seekTo
     * sets it and onSeekComplete clears it.
     */
    public long seekTarget;
    /**
     * Latest seek request that could not be sent yet, or -1. A newer request overwrites an older
     * one.
     */
    public long pendingSeek;
    public long duration;
    public Status status;
    public ZBMediaPlayer mediaPlayer = null;
    public final LocalBinder binder = new LocalBinder();
    public final String urlExtraKey = "file.url";

    public enum Status {
        STATE_ERROR,
        STATE_IDLE,
        STATE_PREPARING,
        STATE_PREPARED,
        STATE_PLAYING,
        STATE_PAUSED,
        STATE_PLAYBACK_COMPLETED
    }

    public ZBAudioPlayService() {
        Status status = Status.STATE_IDLE;
        this.status = status;
        this.duration = -1L;
        this.seekTarget = -1L;
        this.pendingSeek = -1L;
        this.playbackPosition = 0L;
    }

    public final class LocalBinder extends Binder {
        public ZBAudioPlayService getService() {
            return ZBAudioPlayService.this;
        }
    }

    /**
     * Releases the first referenced player on the executor thread; an empty argument list or a
     * reference already cleared by the collector does nothing.
     */
    public static final class ReleaseTask extends AsyncTask<WeakReference<ZBMediaPlayer>, Void, Void> {
        @Override // android.os.AsyncTask
        public final Void doInBackground(WeakReference<ZBMediaPlayer>... references) {
            ZBMediaPlayer player;
            if (references.length > 0 && (player = references[0].get()) != null) {
                player.release();
            }
            return null;
        }
    }

    @Override
    public final void setLooping(boolean looping) {
    }

    /**
     * True only when a player exists and the status is PREPARED, PLAYING, PAUSED or
     * PLAYBACK_COMPLETED.
     */
    public final boolean isPlayerActive() {
        if (this.mediaPlayer != null) {
            Status status = this.status;
            if (status != Status.STATE_ERROR && status != Status.STATE_IDLE && status != Status.STATE_PREPARING) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint({"NewApi"})
    public final void releasePlayer() {
        if (this.mediaPlayer != null) {
            ReleaseTask task = new ReleaseTask();
            // The player is released at once and also queued for ReleaseTask; the field still
            // points at the released player until play replaces it.
            this.mediaPlayer.release();
            PackageInfo packageInfo = AppInfo.packageInfo;
            task.executeOnExecutor(releaseExecutor, new WeakReference<>(this.mediaPlayer));
        }
    }

    public final void seekTo(long position) {
        // Negative positions are rejected, which keeps -1 free as the "no seek" marker in
        // seekTarget and pendingSeek.
        if (position < 0) {
            LoggerFacade.TagLogger logger = LoggerFacade.logger;
            logger.tag("MediaPlayService");
            logger.warn("seek to " + position + ", ignore");
            return;
        }
        // A seek goes to the player only when it is active and no other seek is outstanding;
        // otherwise it waits. Example: seekTo(5000) while a seek to 2000 is in flight stores 5000,
        // and onSeekComplete sends it once 2000 lands.
        if (isPlayerActive() && this.seekTarget < 0) {
            LoggerFacade.TagLogger logger2 = LoggerFacade.logger;
            logger2.tag("MediaPlayService");
            logger2.info("seek to %s", Long.valueOf(position));
            this.seekTarget = position;
            this.playbackPosition = position;
            this.pendingSeek = -1L;
            this.mediaPlayer.seekTo(position);
            return;
        }
        LoggerFacade.TagLogger logger3 = LoggerFacade.logger;
        logger3.tag("MediaPlayService");
        logger3.info("seek later to %s", Long.valueOf(position));
        this.pendingSeek = position;
    }

    @Override
    public final void play(String url) {
        // The player is reused and restarted from 0 only for the same URL when it is neither in
        // ERROR nor IDLE.
        boolean reusePlayer = url.equals(this.currentUrl) && this.mediaPlayer != null && this.status != Status.STATE_ERROR && this.status != Status.STATE_IDLE;
        if (reusePlayer) {
            ZBMediaPlayer current = this.mediaPlayer;
            if (current != null) {
                current.seekTo(0L);
                this.mediaPlayer.play(url);
                return;
            }
        }
        this.currentUrl = url;
        // The old player is released first, and all seek, position and duration bookkeeping is
        // reset so nothing from the previous URL carries over.
        releasePlayer();
        LoggerFacade.TagLogger logger = LoggerFacade.logger;
        logger.tag("MediaPlayService");
        logger.info("init new MediaPlayer");
        ZBMediaPlayer player = new ZBMediaPlayer();
        this.mediaPlayer = player;
        player.callback = this;
        this.duration = -1L;
        this.seekTarget = -1L;
        this.playbackPosition = 0L;
        this.pendingSeek = -1L;
        this.status = Status.STATE_IDLE;
        this.status = Status.STATE_PREPARING;
        player.setDataSource(url);
        this.mediaPlayer.play(url);
    }

    @Override
    public final void pause() {
        LoggerFacade.TagLogger logger = LoggerFacade.logger;
        logger.tag("MediaPlayService");
        logger.debug("pause");
        PlayerComponent player = this.mediaPlayer;
        // A pause is only attempted while the player reports that it is playing; a thrown
        // exception is logged, and the status still becomes PAUSED.
        if (player != null && player.isPlaying()) {
            try {
                this.mediaPlayer.pause();
            } catch (Exception e) {
                LoggerFacade.TagLogger logger2 = LoggerFacade.logger;
                logger2.tag("MediaPlayService");
                logger2.error(e);
            }
            this.status = Status.STATE_PAUSED;
        }
        Status status = Status.STATE_ERROR;
    }

    @Override
    public final void reset() {
        Status status = this.status;
        Status status2 = Status.STATE_IDLE;
        // An IDLE status means there is nothing to stop; otherwise the player is stopped and the
        // bookkeeping returns to its constructor values.
        if (status == status2) {
            return;
        }
        this.mediaPlayer.stop();
        this.duration = -1L;
        this.seekTarget = -1L;
        this.pendingSeek = -1L;
        this.playbackPosition = 0L;
        this.status = status2;
    }

    @Override
    public final void resume() {
        this.mediaPlayer.resume();
    }

    @Override
    public final void setPlaybackListener(MediaPlayerListener mediaPlayerListener) {
        this.playbackListener = mediaPlayerListener;
    }

    @Override
    public final long getDuration() {
        // While the player is active, the first positive duration it reports is cached and reused
        // afterwards. When it is not active, the cached value, which is -1 before it is known, is
        // returned.
        if (isPlayerActive()) {
            long current = this.duration;
            if (current <= 0) {
                long duration = this.mediaPlayer.getDuration();
                this.duration = duration;
                return duration;
            }
            return current;
        }
        return this.duration;
    }

    @Override
    public final long getCurrentPosition() {
        long position = this.seekTarget;
        // While a seek is in flight, its target is reported instead of asking the player. An
        // inactive player, or a failing call to the player, yields seekTarget, which is -1 unless
        // a seek is pending.
        if (position >= 0 || !isPlayerActive()) {
            return position;
        }
        try {
            return this.mediaPlayer.getCurrentPosition();
        } catch (Exception e) {
            LoggerFacade.TagLogger logger = LoggerFacade.logger;
            logger.tag("MediaPlayService");
            logger.error(e);
            return position;
        }
    }

    /**
     * Returns -1 while a seek is in flight, and 0 when more than 1000 remains between the player's
     * duration and playbackPosition. Otherwise it returns 1 after notifying the listener, pausing
     * the player, marking the status COMPLETED and resetting the position. Example: duration 60000
     * and position 59500 leave 500, giving 1.
     */
    public final int handlePlaybackCompletion() {
        if (this.seekTarget >= 0) {
            return -1;
        }
        if (this.mediaPlayer.getDuration() - this.playbackPosition > 1000) {
            LoggerFacade.TagLogger logger = LoggerFacade.logger;
            logger.tag("MediaPlayService");
            logger.warn("receive an unexpected SeekComplete");
            return 0;
        }
        LoggerFacade.TagLogger logger2 = LoggerFacade.logger;
        logger2.tag("MediaPlayService");
        logger2.info("playback finished");
        MediaPlayerListener mediaPlayerListener = this.playbackListener;
        if (mediaPlayerListener != null) {
            mediaPlayerListener.onCompletion();
        }
        this.mediaPlayer.pause();
        this.status = Status.STATE_PLAYBACK_COMPLETED;
        this.playbackPosition = 0L;
        return 1;
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public final void onCompletion() {
        // A result of 1 has already notified the listener; on -1 or 0 the listener is notified
        // here instead.
        if (handlePlaybackCompletion() == 1) {
            return;
        }
        MediaPlayerListener mediaPlayerListener = this.playbackListener;
        if (mediaPlayerListener != null) {
            mediaPlayerListener.onCompletion();
        }
    }

    @Override // android.app.Service
    public final void onDestroy() {
        LoggerFacade.TagLogger logger = LoggerFacade.logger;
        logger.tag("MediaPlayService");
        logger.debug("on destroy");
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public final void onError(int what, int extra) {
        LoggerFacade.TagLogger logger = LoggerFacade.logger;
        logger.tag("MediaPlayService");
        logger.warn("on error " + what + ", extra = " + extra + ", url: " + this.currentUrl);
        // After ERROR the player is no longer reused by play, and the listener learns of the
        // failure through onCompletion.
        this.status = Status.STATE_ERROR;
        MediaPlayerListener mediaPlayerListener = this.playbackListener;
        if (mediaPlayerListener != null) {
            mediaPlayerListener.onCompletion();
        }
    }

    @Override
    public final void onPrepared() {
        this.status = Status.STATE_PREPARED;
        long pending = this.pendingSeek;
        // Now that the player is active, a waiting seek is sent before the listener hears it is
        // prepared; a pending value of 0 is not replayed here.
        if (pending > 0) {
            seekTo(pending);
        }
        MediaPlayerListener mediaPlayerListener = this.playbackListener;
        if (mediaPlayerListener != null) {
            mediaPlayerListener.onPrepared();
        }
    }

    @Override
    public final void onStart() {
        this.status = Status.STATE_PLAYING;
    }

    @Override
    public final void onSeekComplete() {
        // A seek in flight yields -1: the slot is freed and any seek queued meanwhile is sent
        // next. When no seek was expected, this checks instead whether playback has reached its
        // end.
        int completionResult = handlePlaybackCompletion();
        if (completionResult < 0) {
            this.seekTarget = -1L;
            long pending = this.pendingSeek;
            if (pending >= 0) {
                seekTo(pending);
            } else {
                LoggerFacade.TagLogger logger = LoggerFacade.logger;
                logger.tag("MediaPlayService");
                logger.info("on seek complete");
            }
        }
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY on every path.
        if (intent == null) {
            return Service.START_NOT_STICKY;
        }
        String stringExtra = intent.getStringExtra(this.urlExtraKey);
        // With the local flag set, the URL is played directly, and any throwable from play is
        // logged instead of escaping the service.
        if (intent.getBooleanExtra(this.localFlagExtraKey, false)) {
            try {
                play(stringExtra);
            } catch (Throwable th) {
                LoggerFacade.TagLogger logger = LoggerFacade.logger;
                logger.tag("MediaPlayService");
                logger.warn("IOException in start command" + th);
            }
            return Service.START_NOT_STICKY;
        }
        // For the same URL on a player not in ERROR, forcing IDLE makes play discard that player
        // and prepare a new one instead of restarting it.
        if (stringExtra.equals(this.currentUrl) && this.mediaPlayer != null && this.status != Status.STATE_ERROR) {
            Status status = Status.STATE_IDLE;
            if (this.status != status) {
                this.status = status;
            }
        }
        play(stringExtra);
        return 2;
    }
}
