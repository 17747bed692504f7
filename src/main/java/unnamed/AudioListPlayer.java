/*
 * Plays a list of audio files one after another through an AudioPlayHelper. The helper
 * implementation is chosen by a config switch that is read when the object is constructed. launch
 * builds the helper around a PlaylistEventListener for this object and connects it. scheduleNext
 * reports the index and whether it is the last track to the stored callback. Unless it was the
 * last track, it posts message 0 one second later, and handleMessage then advances. The playing
 * flag marks a pending delayed advance, and the paused flag holds it back, which is how pause and
 * resume coordinate with the handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.vallenix.android.zebraenglish.audioplayer.util.AudioPlayHelper;
import com.vallenix.android.zebraenglish.audioplayer.util.MediaServiceAudioPlayHelper;
import com.vallenix.android.zebraenglish.audioplayer.util.ZBYLPlayerAudioPlayHelper;
import com.zebra.android.common.base.YtkActivity;
import com.zebra.service.config.ConfigServiceApi;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class AudioListPlayer implements Handler.Callback, PlaylistPlayer, ActivityLauncher {
    public AudioPlayHelper audioHelper;
    public int currentIndex;
    public final Handler handler = new Handler(this);
    public FunctionPredicateAdapter pendingCallback;
    public boolean paused;
    public boolean playing;
    public final ArrayList<File> playlist = new ArrayList<>();
    /**
     * Read once per instance when the field initializes. It defaults to false, which selects the
     * media-service helper.
     */
    public final boolean useYlPlayer = ConfigServiceApi.INSTANCE.getSwitchManager().getBoolean("enable.audioListPlayer.useYlPlayer_7.42.0", false);

    @Override
    public final void launch(@NotNull YtkActivity activity, Function2 callback) {
        // Wraps the caller's Function2 so that scheduleNext can later invoke it with
        // (currentIndex, lastTrack).
        pendingCallback = new FunctionPredicateAdapter(callback);
        PlaylistEventListener pelPlayerEventListener = new PlaylistEventListener(this);
        if (useYlPlayer) {
            audioHelper = new ZBYLPlayerAudioPlayHelper(activity, pelPlayerEventListener, false);
        } else {
            audioHelper = new MediaServiceAudioPlayHelper(activity, pelPlayerEventListener, false);
        }
        audioHelper.connect();
    }

    /**
     * Guard that the playback methods use before touching the helper. It logs a warning and
     * returns true while launch has not yet set audioHelper.
     */
    public final boolean isHelperMissing() {
        if (audioHelper == null) {
            TreeLogger.tree.warn("audioPlayHelper is null", new Object[0]);
            return true;
        }
        return false;
    }

    public final void scheduleNext() {
        // Example: with three files and currentIndex 2, lastTrack is true, so the callback
        // receives (2, true) and no further advance is scheduled.
        boolean lastTrack = currentIndex == playlist.size() - 1;
        FunctionPredicateAdapter callback = pendingCallback;
        if (callback != null) {
            ((Function2) callback.predicate).invoke(currentIndex, lastTrack);
        }
        if (!lastTrack) {
            // Marks a delayed advance as pending; pause and resume check this flag to decide what
            // to do.
            playing = true;
            // Message 0 arrives 1000 ms later in handleMessage, which performs the advance.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    public final void playNextTrack() {
        // Loops until a file is played or the end is reached. A null entry or a missing helper
        // skips that index and tries the next. Reaching the last index hands off to scheduleNext.
        do {
            if (currentIndex >= playlist.size() - 1) {
                scheduleNext();
                return;
            }
            // The pre-increment moves the index before the read, so the track at the old index is
            // not played again.
            File nextFile = playlist.get(++currentIndex);
            if (nextFile == null || isHelperMissing()) continue;
            audioHelper.playAudio(nextFile.getAbsolutePath());
            return;
        } while (true);
    }

    @Override
    public final boolean handleMessage(Message message) {
        // The message is ignored if stop cleared playing. It is also ignored while paused, in
        // which case playing stays true so resume can perform the advance instead.
        if (message.what == 0 && playing && !paused) {
            playing = false;
            playNextTrack();
        }
        // Always reports the message as handled, including messages that were ignored.
        return true;
    }

    @Override
    public final void pause() {
        if (isHelperMissing()) return;
        paused = true;
        // While an advance is pending nothing is playing, so only the flag is set. The queued
        // message will later be skipped by handleMessage.
        if (!playing) {
            audioHelper.pause();
        }
    }

    @Override
    public final void release() {
        stop();
        if (isHelperMissing()) return;
        audioHelper.disconnect();
        // Cleared after disconnect so scheduleNext no longer reaches the caller's callback.
        pendingCallback = null;
    }

    @Override
    public final void resume() {
        if (isHelperMissing()) return;
        paused = false;
        // A pending advance left over from a pause runs immediately. The queued message is removed
        // so the track cannot advance twice.
        if (playing) {
            playNextTrack();
            playing = false;
            handler.removeMessages(0);
        } else {
            audioHelper.resume();
        }
    }

    @Override
    public final void stop() {
        if (isHelperMissing()) return;
        playing = false;
        audioHelper.stop();
        // Cancels any queued advance, so a stopped list does not move on to the next file.
        handler.removeMessages(0);
    }
}
