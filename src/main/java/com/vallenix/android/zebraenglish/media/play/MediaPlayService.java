/*
 * Android bound service that plays one audio source at a time with a platform MediaPlayer. The
 * source is either a local file prepared synchronously or a URL, or its downloaded cache file,
 * prepared asynchronously. onStartCommand picks the source. The player callbacks drive two shared
 * fields: status, which holds what the player is doing, and targetStatus, which holds what the
 * client asked for. A start or seek requested before preparation is therefore carried out in
 * onPrepared or onSeekComplete. Clients reach the controls through the binder and learn of errors,
 * preparation and completion through PlayErrorCallback.
 */
package com.vallenix.android.zebraenglish.media.play;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.IBinder;
import android.widget.MediaController;


import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppInfo;
import com.vallenix.android.zebra.downloadcomponent.download.ResourceDownloader;
import unnamed.LogFormatter;
import unnamed.TreeLogger;
import unnamed.MediaPlayBinder;

public class MediaPlayService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnCompletionListener,
        MediaController.MediaPlayerControl {
    /**
     * Told of the player's errors, and of when it is prepared and when playback completes.
     */
    public interface PlayErrorCallback {
        void onPlayError(int errorCode);

        void onPrepared(int duration);

        void onComplete();
    }

    /**
     * Returned from onBind; it wraps this service for bound clients.
     */
    public final MediaPlayBinder binder = new MediaPlayBinder(this);
    public MediaPlayer mediaPlayer = null;

    /**
     * status can lag behind targetStatus, for example while preparing or seeking. The callbacks
     * then compare the two to decide whether to call start.
     */
    public Status status = Status.STATE_IDLE;
    public Status targetStatus = Status.STATE_IDLE;

    public PlayErrorCallback listener;
    /**
     * A value of -1 means the duration has not been read yet; getDuration fills it in lazily.
     */
    public int duration = -1;
    public int bufferPercentage = 0;

    public String currentUrl;
    /**
     * seekPosition is 0 or more while a seek is running on the player. pendingSeekPosition is 0 or
     * more while a seek waits for the player to become ready or for the running seek to finish.
     */
    public int seekPosition = -1;
    public int pendingSeekPosition = -1;
    /**
     * Holds the last accepted playback position in milliseconds. getCurrentPosition reports this
     * value rather than the raw player reading.
     */
    public int currentPosition = 0;
    /**
     * Runs release tasks one after another, off the calling thread.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();


    /**
     * Releases any previous player first, so each call leaves one fresh player with this service
     * as every listener. All position, duration and state fields are cleared back to idle.
     */
    public void initMediaPlayer() {
        releaseMediaPlayer();
        TreeLogger.LogTree logTree = TreeLogger.tree;
        logTree.tag("MediaPlayService");
        logTree.info("init new MediaPlayer");
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnCompletionListener(this);

        duration = -1;
        bufferPercentage = 0;
        seekPosition = -1;
        currentPosition = 0;
        pendingSeekPosition = -1;
        status = targetStatus = Status.STATE_IDLE;
    }

    /**
     * The player counts as ready once it is prepared, playing, paused or completed. Every call
     * that queries the player directly is guarded by this check.
     */
    public boolean isMediaPlayerReady() {
        return mediaPlayer != null
                && status != Status.STATE_ERROR
                && status != Status.STATE_IDLE
                && status != Status.STATE_PREPARING;
    }

    /**
     * Prepares synchronously and then starts playback at once. Any exception is logged and
     * reported to the listener as code -1004.
     */
    public void prepareFromFile(String filePath) {
        currentUrl = filePath;
        initMediaPlayer();
        mediaPlayer.setLooping(false);
        status = Status.STATE_PREPARING;
        TreeLogger.LogTree logTree = TreeLogger.tree;
        logTree.tag("MediaPlayService");
        logTree.info("setDataSource & prepareAsync %s",filePath);
        try {
            File file = new File(filePath);
            FileInputStream stream = new FileInputStream(file);
            try {
                // The platform lets the caller close the descriptor as soon as setDataSource
                // returns, which is why the stream is closed straight away.
                mediaPlayer.setDataSource(stream.getFD());
            } finally {
                stream.close();
            }
            mediaPlayer.prepare();
            status = Status.STATE_PREPARED;
            mediaPlayer.start();
        } catch (Exception ex) {
            logTree.tag("MediaPlayService");
            logTree.error(ex);
            if (listener != null) {
                listener.onPlayError(-1004);
            }
        }
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @SuppressLint("NewApi")
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            AsyncTask<WeakReference<MediaPlayer>, Void, Void> task = new ReleasePlayerTask();
            mediaPlayer.release();
            PackageInfo packageInfo = AppInfo.packageInfo;
            task.executeOnExecutor(EXECUTOR, new WeakReference<>(mediaPlayer));
        }
    }

    /**
     * Does nothing when the player is already idle. An exception from reset is only logged and the
     * fields are still cleared, so state always ends idle while the player object is kept for
     * reuse.
     */
    public void resetPlayer() {
        if (status == Status.STATE_IDLE) {
            return;
        }
        if (mediaPlayer != null) {
            TreeLogger.LogTree logTree = TreeLogger.tree;
            logTree.tag("MediaPlayService");
            logTree.info("reset");
            try {
                mediaPlayer.reset();
            } catch (Exception ex) {
                logTree.tag("MediaPlayService");
                logTree.e(ex, "reset Exception: ");
            }
        }
        duration = -1;
        bufferPercentage = 0;
        seekPosition = -1;
        pendingSeekPosition = -1;
        currentPosition = 0;
        status = targetStatus = Status.STATE_IDLE;
    }

    // Returns 1 when playback finished, 0 for an unexpected seek completion, -1 while a seek is in progress.
    public int handlePlaybackFinished() {
        if (seekPosition < 0) {
            if (mediaPlayer.getDuration() - currentPosition > 1000) {
                TreeLogger.LogTree logTree = TreeLogger.tree;
                logTree.tag("MediaPlayService");
                logTree.warn("receive an unexpected SeekComplete");
                return 0;
            }
            TreeLogger.LogTree logTree = TreeLogger.tree;
            logTree.tag("MediaPlayService");
            logTree.info("playback finished");
            if (listener != null) {
                listener.onComplete();
            }

            mediaPlayer.pause();
            status = targetStatus = Status.STATE_PLAYBACK_COMPLETED;
            currentPosition = 0;
            return 1;
        }
        return -1;
    }

    // MediaController.MediaPlayerControl operations
    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public int getCurrentPosition() {
        // The player is not queried during a seek, because currentPosition already holds the seek
        // target. A reading is accepted only if it moves forward by less than 1000 ms. From a
        // stored 5000, a reading of 5600 is accepted, while 7000 or 4800 leaves 5000.
        if (seekPosition < 0 && isMediaPlayerReady()) {
            try {
                int pos = mediaPlayer.getCurrentPosition();
                if (pos > currentPosition && pos - currentPosition < 1000) {
                    currentPosition = pos;
                }
            } catch (Exception ex) {
                TreeLogger.LogTree logTree = TreeLogger.tree;
                logTree.tag("MediaPlayService");
                logTree.error(ex);
            }
        }
        // Once the duration is known, the reported position never exceeds it.
        if (duration > 0 && currentPosition > duration) {
            return duration;
        }
        return currentPosition;
    }

    @Override
    public int getDuration() {
        // The duration is cached once it is positive and read from the player only while it is
        // still unknown and the player is ready.
        if (isMediaPlayerReady() && duration <= 0) {
            duration = mediaPlayer.getDuration();
        }
        return duration;
    }

    @Override
    public boolean isPlaying() {
        return isMediaPlayerReady() && mediaPlayer.isPlaying();
    }

    // Service overrides
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    // MediaPlayer.OnBufferingUpdateListener overrides
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // Stored for getBufferPercentage.
        bufferPercentage = percent;
        if (listener != null && status != Status.STATE_ERROR) {

        }
    }

    // MediaPlayer.OnCompletionListener override
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // A result of 1 means handlePlaybackFinished has already called onComplete, so returning
        // here avoids a second call. For 0 or -1 the listener is told here, without any state
        // change.
        if (handlePlaybackFinished() == 1) {
            return;
        }
        if (listener != null) {
            listener.onComplete();
        }
    }

    // Lifecycle methods
    @Override
    public void onDestroy() {
        TreeLogger.LogTree logTree = TreeLogger.tree;
        logTree.tag("MediaPlayService");
        logTree.debug("on destroy");
        super.onDestroy();
        // Releases the player after the superclass teardown.
        releaseMediaPlayer();
    }

    // MediaPlayer.OnErrorListener overrides
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        TreeLogger.LogTree logTree = TreeLogger.tree;
        logTree.tag("MediaPlayService");
        logTree.warn("on error " + what + ", extra = " + extra+", url: " + currentUrl);
        // Marking both statuses as error makes isMediaPlayerReady false, so later control calls
        // leave the player alone. Returning true marks the error as handled, so the platform does
        // not follow it with onCompletion.
        status = targetStatus = Status.STATE_ERROR;
        if (listener != null) {
            listener.onPlayError(what);
        }
        return true;
    }

    // MediaPlayer.OnInfoListener listener

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        TreeLogger.LogTree logTree = TreeLogger.tree;
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            logTree.tag("MediaPlayService");
            logTree.info("buffering start, extra = " + extra);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            logTree.tag("MediaPlayService");
            logTree.info("buffering end, extra = " + extra);
        } else {
            logTree.tag("MediaPlayService");
            logTree.info("on info " + what + ", extra = " + extra+", url: " + currentUrl);
        }
        return false;
    }

    // MediaPlayer.OnPreparedListener overrides
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        TreeLogger.LogTree logTree = TreeLogger.tree;
        // This is logged before status becomes prepared, so getDuration still returns the cached
        // -1 set by initMediaPlayer. The call passed to listener.onPrepared below reads the real
        // duration.
        logTree.info(LogFormatter.tagged(logTree, "MediaPlayService", "on prepared, toSeek=").append(pendingSeekPosition).append(", duration=").append(getDuration()).toString());
        status = Status.STATE_PREPARED;
        if (listener != null) {
            // With a listener, any target except paused becomes playing. Without one, playback
            // starts here only if start had already been requested.
            if (targetStatus != Status.STATE_PAUSED) {
                targetStatus = Status.STATE_PLAYING;
            }
            listener.onPrepared(getDuration());
        }
        // A pending seek takes priority, and playback then resumes from onSeekComplete. A pending
        // position of 0 is not above 0, so it falls through to the start check.
        if (pendingSeekPosition > 0) {
            seekTo(pendingSeekPosition);
        } else if (targetStatus == Status.STATE_PLAYING) {
            start();
        }
    }

    // MediaPlayer.OnSeekCompleteListener override
    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        // handlePlaybackFinished returns 0 or 1 when no seek was running, so execution continues
        // only for a seek this service issued.
        if (handlePlaybackFinished() >= 0) {
            return;
        }
        seekPosition = -1;
        if (pendingSeekPosition >= 0) {
            // A seek requested while this one was running is issued now. The start decision waits
            // for that seek to complete.
            seekTo(pendingSeekPosition);
            return;
        }
        TreeLogger.LogTree logTree = TreeLogger.tree;
        logTree.tag("MediaPlayService");
        logTree.info("on seek complete");
        // Checking status avoids calling start again on a player that is already playing.
        if (targetStatus == Status.STATE_PLAYING && status != targetStatus) {
            start();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null){
            return START_NOT_STICKY;
        }

        // init MediaPlayer
        String filePath = intent.getStringExtra("file.url");
        boolean fromLocal = intent.getBooleanExtra("from.local", false);
        // "from.local" plays filePath synchronously. Otherwise the download cache file is
        // used if it exists, else the URL, prepared asynchronously.
        if (fromLocal) {
            try {
                prepareFromFile(filePath);
            } catch (Throwable e) {
                TreeLogger.LogTree logTree = TreeLogger.tree;
                logTree.tag("MediaPlayService");
                logTree.warn("IOException in start command" + e.toString());
            }
        } else {
            // a repeated request for the current url is prepared again
            if (filePath.equals(currentUrl) && mediaPlayer != null) {
                // Dropping status to idle is what makes the check below fail, so the same url goes
                // on to be prepared again.
                if (status != Status.STATE_ERROR && status != Status.STATE_IDLE) {
                    status = Status.STATE_IDLE;
                }
            }
            if (filePath.equals(currentUrl)) {
                if (mediaPlayer != null && status != Status.STATE_ERROR && status != Status.STATE_IDLE) {
                    TreeLogger.LogTree logTree = TreeLogger.tree;
                    logTree.tag("MediaPlayService");
                    logTree.info("already prepare %s",filePath);
                    return START_NOT_STICKY;
                }
            }
            currentUrl = filePath;
            initMediaPlayer();
            // initMediaPlayer leaves status idle, so preparing has to be set after it.
            status = Status.STATE_PREPARING;
            try {
                //有缓存文件，播放缓存文件
                File file = ResourceDownloader.getCacheFile(filePath);
                if (file != null && file.exists()) {
                    TreeLogger.LogTree logTree = TreeLogger.tree;
                    logTree.tag("MediaPlayService");
                    logTree.info("setDataSource & prepareAsync url: " + filePath + " exist.");
                    FileInputStream stream = new FileInputStream(file);
                    try {
                        mediaPlayer.setDataSource(stream.getFD());
                    } finally {
                        stream.close();
                    }
                } else {
                    //播放网络音频
                    TreeLogger.LogTree logTree = TreeLogger.tree;
                    logTree.tag("MediaPlayService");
                    logTree.info("setDataSource & prepareAsync url: " + filePath + " not exist.");
                    mediaPlayer.setDataSource(filePath);
                }
                // Returns at once; onPrepared or onError follows. If an exception is caught,
                // status becomes ERROR and the listener is told.
                mediaPlayer.prepareAsync();
            } catch (IOException ex) {
                TreeLogger.LogTree logTree = TreeLogger.tree;
                logTree.tag("MediaPlayService");
                logTree.warn("IOException in prepareAsync %s", ex.getMessage());
                // Only these two exception types are caught here. Both set both statuses to error
                // and report code -1004, the same code prepareFromFile uses.
                status = targetStatus = Status.STATE_ERROR;
                if (listener != null) {
                    listener.onPlayError(-1004);
                }
            } catch (IllegalStateException ex1) {
                TreeLogger.LogTree logTree = TreeLogger.tree;
                logTree.tag("MediaPlayService");
                logTree.warn("IllegalStateException in prepareAsync %s", ex1.getMessage());
                status = targetStatus = Status.STATE_ERROR;
                if (listener != null) {
                    listener.onPlayError(-1004);
                }
            }
        }

        // With this return value the system does not recreate the service on its own after killing
        // it.
        return START_NOT_STICKY;
    }

    @Override
    public void pause() {
        TreeLogger.LogTree logTree = TreeLogger.tree;
        logTree.tag("MediaPlayService");
        logTree.debug("pause");
        // Only a playing player is paused. targetStatus becomes paused in every case, so
        // onPrepared and onSeekComplete will not start playback later. status becomes paused even
        // if pause threw.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
            } catch (Exception ex) {
                logTree.tag("MediaPlayService");
                logTree.error(ex);
            }
            status = Status.STATE_PAUSED;
        }
        targetStatus = Status.STATE_PAUSED;
    }

    @Override
    public void seekTo(int position) {
        if (position < 0) {
            TreeLogger.LogTree logTree = TreeLogger.tree;
            logTree.tag("MediaPlayService");
            logTree.warn("seek to " + position + ", ignore");
            return;
        }
        // When the player is ready and no seek is running, the seek is issued now. currentPosition
        // takes the target so that the reported position holds steady during the seek. Otherwise
        // the request is stored and the latest one wins. For example, seekTo(10000) during a seek
        // to 5000 is issued from onSeekComplete.
        if (isMediaPlayerReady() && seekPosition < 0) {
            TreeLogger.LogTree logTree = TreeLogger.tree;
            logTree.tag("MediaPlayService");
            logTree.info("seek to %s", position);
            seekPosition = position;
            currentPosition = position;
            pendingSeekPosition = -1;
            mediaPlayer.seekTo(position);
            return;
        }
        TreeLogger.LogTree logTree = TreeLogger.tree;
        logTree.tag("MediaPlayService");
        logTree.info("seek later to %s", position);
        pendingSeekPosition = position;
    }

    @Override
    public void start() {
        TreeLogger.LogTree logTree = TreeLogger.tree;
        logTree.tag("MediaPlayService");
        logTree.debug("start %s",isMediaPlayerReady());
        // When the player is not ready, only the intent is recorded, and onPrepared or
        // onSeekComplete starts playback later.
        if (isMediaPlayerReady()) {
            mediaPlayer.start();
            status = Status.STATE_PLAYING;
        }
        targetStatus = Status.STATE_PLAYING;
        if (listener != null) {
            isMediaPlayerReady();
        }
    }

    /**
     * Being static, the task holds no reference to the service. If the weak reference has already
     * been cleared, nothing is released.
     */
    public static final class ReleasePlayerTask extends AsyncTask<WeakReference<MediaPlayer>, Void, Void> {
        @Override
        public final Void doInBackground(WeakReference<MediaPlayer>... weakReferences) {
            if (weakReferences.length > 0) {
                MediaPlayer player = weakReferences[0].get();
                if (player != null) {
                    player.release();
                }
            }
            return null;
        }
    }

    /**
     * Error, idle and preparing are the states isMediaPlayerReady treats as not ready.
     */
    public enum Status {
        STATE_ERROR,
        STATE_IDLE,
        STATE_PREPARING,
        STATE_PREPARED,
        STATE_PLAYING,
        STATE_PAUSED,
        STATE_PLAYBACK_COMPLETED
    }

}
