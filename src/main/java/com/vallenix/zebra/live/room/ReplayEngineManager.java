package com.vallenix.zebra.live.room;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.zebra.live.engine.IReplayControllerCallback;
import com.vallenix.zebra.live.engine.IReplayEngineCtrl;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Drives a replay room: hands the recorded user data to the room's modules as the replay plays it,
 * and keeps the replay's clock: its length, position and speed, play and pause, seeks and drags.
 * While playing, the position moves with the time passed times the speed; each tick (every
 * {@link #TICK_MS}) tells the count timer listeners the position and the length and, once a
 * {@link UserDataSource} is set, hands the room what was recorded since the last tick. A seek
 * rebuilds the room at the new position from the source.
 */
public class ReplayEngineManager implements IReplayEngineCtrl, DefaultLifecycleObserver {

    public static final long TICK_MS = 200;

    private final List<IReplayControllerCallback> callbacks = new ArrayList<>();
    private final List<OnCountTimerListener> countTimerListeners = new ArrayList<>();
    private final List<PlayStateListener> playStateListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;

    private long durationInMs;
    /** The position at {@link #clockStart}; while paused, the position itself. */
    private long position;
    private long clockStart;
    private boolean mediaPause = true;
    private float replaySpeed = 1f;

    private UserDataSource userDataSource;
    /** Reads the source in order, off the main thread. */
    private ExecutorService reader;
    /** What was recorded up to this position has been asked of the source. */
    private long readTo;
    /** Counts the room's rebuilds; what was read for an earlier one is dropped. */
    private int generation;
    private final List<SeekListener> seekListeners = new ArrayList<>();

    /**
     * The replay's recorded user data. Both calls may block (they may fetch) and run off the main
     * thread, one at a time.
     */
    public interface UserDataSource {
        /** What was recorded after fromMs up to toMs, in the order recorded. */
        List<IUserData> read(long fromMs, long toMs) throws Exception;

        /**
         * The room at positionMs: its latest snapshot at or before it, then what was recorded after
         * the snapshot up to positionMs.
         */
        List<IUserData> roomAt(long positionMs) throws Exception;
    }

    /** Told the position a seek goes to, before the room is rebuilt there. */
    public interface SeekListener {
        void onSeek(long positionInMs);
    }

    /** Told the position and the length on each tick of the replay's clock. */
    public interface OnCountTimerListener {
        void onCountTimer(long curPos, long duration);
    }

    /** Told when the replay pauses or resumes. */
    public interface PlayStateListener {
        void onReplayPaused();

        void onReplayResumed();
    }

    public void addCountTimerListener(OnCountTimerListener listener) {
        countTimerListeners.add(listener);
    }

    public void addPlayStateListener(PlayStateListener listener) {
        playStateListeners.add(listener);
    }

    public void addSeekListener(SeekListener listener) {
        seekListeners.add(listener);
    }

    /**
     * Where the recorded user data comes from: the room is built at the current position, then
     * gets what was recorded as the replay reaches it.
     */
    public void setUserDataSource(UserDataSource source) {
        userDataSource = source;
        if (reader == null) {
            reader = Executors.newSingleThreadExecutor();
        }
        rebuildRoom(getPlayProgressInMs(), null);
    }

    /** The replay's length, from its replay info; the replay starts paused at 0. */
    public void setDurationInMs(long durationInMs) {
        this.durationInMs = durationInMs;
    }

    public long getDurationInMs() {
        return durationInMs;
    }

    public long getPlayProgressInMs() {
        if (mediaPause) {
            return position;
        }
        long elapsed = (long) ((SystemClock.elapsedRealtime() - clockStart) * replaySpeed);
        return Math.min(position + elapsed, durationInMs);
    }

    public boolean isMediaPause() {
        return mediaPause;
    }

    public float getReplaySpeed() {
        return replaySpeed;
    }

    /** The speed applies from the current position on. */
    public void setReplaySpeed(float speed) {
        restartClock();
        replaySpeed = speed;
    }

    public void pausePlay() {
        if (mediaPause) {
            return;
        }
        position = getPlayProgressInMs();
        mediaPause = true;
        handler.removeCallbacks(tick);
        for (PlayStateListener listener : new ArrayList<>(playStateListeners)) {
            listener.onReplayPaused();
        }
    }

    public void resumePlay() {
        if (!mediaPause) {
            return;
        }
        clockStart = SystemClock.elapsedRealtime();
        mediaPause = false;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
        for (PlayStateListener listener : new ArrayList<>(playStateListeners)) {
            listener.onReplayResumed();
        }
    }

    /** Seeks to a point of the strip, 0 (start) to 1 (end). */
    public void seekTo(float ratio) {
        seekTo((long) (Math.max(0f, Math.min(1f, ratio)) * durationInMs));
    }

    /** Seeks to a position in milliseconds; the room is rebuilt there, then the media synced. */
    public void seekTo(long positionInMs) {
        position = Math.max(0, Math.min(positionInMs, durationInMs));
        clockStart = SystemClock.elapsedRealtime();
        onSeek(position);
        for (SeekListener listener : new ArrayList<>(seekListeners)) {
            listener.onSeek(position);
        }
        long sought = position;
        Runnable synced = () -> {
            for (IReplayControllerCallback callback : new ArrayList<>(callbacks)) {
                callback.onSyncMedia();
            }
            onSeekCompleted(sought);
        };
        if (userDataSource != null) {
            rebuildRoom(sought, synced);
            return;
        }
        dispatchSimulatedRoom(new ArrayList<>());
        handler.post(synced);
    }

    /**
     * Reads the room at positionInMs from the source and hands it over as the simulated room (then
     * runs then); reading on from there, what an earlier read brings back is dropped.
     */
    private void rebuildRoom(long positionInMs, Runnable then) {
        int current = ++generation;
        readTo = positionInMs;
        UserDataSource source = userDataSource;
        reader.execute(() -> {
            List<IUserData> room = readSafely(() -> source.roomAt(positionInMs));
            handler.post(() -> {
                if (current == generation) {
                    dispatchSimulatedRoom(room);
                    if (then != null) {
                        then.run();
                    }
                }
            });
        });
    }

    /** Hands the room what was recorded since the last read, up to the current position. */
    private void readOn(long current) {
        if (userDataSource == null || current <= readTo) {
            return;
        }
        int asked = generation;
        long from = readTo;
        readTo = current;
        UserDataSource source = userDataSource;
        reader.execute(() -> {
            List<IUserData> recorded = readSafely(() -> source.read(from, current));
            handler.post(() -> {
                if (asked == generation) {
                    for (IUserData userData : recorded) {
                        dispatchUserData(userData);
                    }
                }
            });
        });
    }

    /** A read that fails (a chunk that could not be fetched or parsed) gives nothing. */
    private static List<IUserData> readSafely(Callable<List<IUserData>> read) {
        try {
            return read.call();
        } catch (Exception e) {
            android.util.Log.e("ReplayEngineManager", "reading the replay failed", e);
            return new ArrayList<>();
        }
    }

    /** Whether a drag on the strip may show its point: only once the replay's length is known. */
    public boolean onDrag() {
        return durationInMs > 0;
    }

    /** Called when a seek starts, before the room is rebuilt. */
    protected void onSeek(long positionInMs) {
    }

    /** Called once the room and the media are at the sought position. */
    protected void onSeekCompleted(long positionInMs) {
    }

    private void restartClock() {
        position = getPlayProgressInMs();
        clockStart = SystemClock.elapsedRealtime();
    }

    private void onTick() {
        if (mediaPause) {
            return;
        }
        long current = getPlayProgressInMs();
        for (OnCountTimerListener listener : new ArrayList<>(countTimerListeners)) {
            listener.onCountTimer(current, durationInMs);
        }
        readOn(current);
        if (!mediaPause) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    public void addCallback(IReplayControllerCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * Hands one recorded user data to the room, as the replay reaches it.
     */
    public void dispatchUserData(IUserData userData) {
        for (IReplayControllerCallback callback : callbacks) {
            callback.onUserData(userData);
        }
    }

    /**
     * After a seek: the latest snapshot and what was recorded after it.
     */
    public void dispatchSimulatedRoom(List<IUserData> userDataList) {
        for (IReplayControllerCallback callback : callbacks) {
            callback.onSimulatedRoom(userDataList);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        mediaPause = true;
        handler.removeCallbacks(tick);
        generation++;
        if (reader != null) {
            reader.shutdownNow();
        }
    }

    @Override
    public boolean openVideo(int eid, int groupId, View videoView) {
        return videoView != null;
    }

    @Override
    public void closeVideo(int eid, int groupId) {
    }

    @Override
    public void audioStartReceive(int userId) {
    }

    @Override
    public void audioStopReceive(int userId) {
    }

    @Override
    public int getSpeechOutputLevel(int userId) {
        return 0;
    }
}
