/*
 * Single shared fan-out point for engine SDK events. It implements the local, media-player,
 * stream-type and audio-device error interfaces and forwards events to listeners in three static
 * copy-on-write lists. Media-player events go to engineCallbacks, recording start to
 * localCallbacks, and device errors to audioErrorCallbacks. Stream-type changes, recording stop,
 * record errors and record-file-ready are accepted but not forwarded. No method here adds or
 * removes listeners.
 */
package unnamed;

import com.vallenix.android.zebraenglish.log.SlsClog;
import com.vallenix.engine.sdk.api.AudioDeviceErrorCallback;
import com.vallenix.engine.sdk.api.LocalEngineCallback;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EngineCallbackDispatcher implements LocalEngineCallback, MediaPlayerCallback, AudioStreamTypeListener, AudioDeviceErrorCallback {
    @NotNull
    public static final CopyOnWriteArrayList<MediaPlayerCallback> engineCallbacks = new CopyOnWriteArrayList<>();
    @NotNull
    public static final EngineCallbackDispatcher INSTANCE = new EngineCallbackDispatcher();
    @NotNull
    public static final CopyOnWriteArrayList<LocalEngineCallback> localCallbacks = new CopyOnWriteArrayList<>();
    @NotNull
    public static final CopyOnWriteArrayList<AudioDeviceErrorCallback> audioErrorCallbacks = new CopyOnWriteArrayList<>();

    @Override
    public final void audioStreamTypeChanged(int streamType) {
    }

    @Override
    public final void onAudioDeviceRuntimeError(int errorType, int errorCode) {
        Iterator<AudioDeviceErrorCallback> it2 = audioErrorCallbacks.iterator();
        while (it2.hasNext()) {
            // A listener that throws stops delivery to the rest of the list, and the exception
            // propagates to the engine's caller.
            it2.next().onAudioDeviceRuntimeError(errorType, errorCode);
        }
    }

    @Override
    public final void OnFirstAudioFrameRendered(int id) {
        Iterator<MediaPlayerCallback> it2 = engineCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().OnFirstAudioFrameRendered(id);
        }
    }

    @Override
    public final void OnFirstVideoFrameRendered(int id) {
        Iterator<MediaPlayerCallback> it2 = engineCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().OnFirstVideoFrameRendered(id);
        }
    }

    @Override
    public final void onAudioRecordingStart() {
        Iterator<LocalEngineCallback> it2 = localCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onAudioRecordingStart();
        }
    }

    @Override
    public final void onAudioRecordingStop() {
    }

    @Override
    public final void onBellEnd(int id) {
        Iterator<MediaPlayerCallback> it2 = engineCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onBellEnd(id);
        }
    }

    @Override
    public final void onCompletion(int id) {
        Iterator<MediaPlayerCallback> it2 = engineCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onCompletion(id);
        }
    }

    @Override
    public final void onDecodingOneFrameElapsed(int id, int elapsed) {
        Iterator<MediaPlayerCallback> it2 = engineCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onDecodingOneFrameElapsed(id, elapsed);
        }
    }

    @Override
    public final void onError(int id, int what, int extra) {
        // Only this event is logged, and the log happens before forwarding. The event is therefore
        // recorded even with no listeners or when a listener throws. The player id is not part of
        // the log.
        SlsClog.Companion.logEventToCategory("engineSDK/mediaPlayOnError", new Pair[]{new Pair<>("what", String.valueOf(what)), new Pair<>("extra", String.valueOf(extra))});
        Iterator<MediaPlayerCallback> it2 = engineCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onError(id, what, extra);
        }
    }

    @Override
    public final void onInfo(int id, int what, int extra) {
        Iterator<MediaPlayerCallback> it2 = engineCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onInfo(id, what, extra);
        }
    }

    @Override
    public final void onOpenFileFailed(int id, @Nullable String path) {
        Iterator<MediaPlayerCallback> it2 = engineCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onOpenFileFailed(id, path);
        }
    }

    @Override
    public final void onPrepared(int id) {
        Iterator<MediaPlayerCallback> it2 = engineCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onPrepared(id);
        }
    }

    @Override
    public final void onRecordError(int errorType, int errorCode) {
    }

    @Override
    public final void onRecordFileReady(@Nullable String path) {
    }

    @Override
    public final void onSeekComplete(int id, int position) {
        Iterator<MediaPlayerCallback> it2 = engineCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onSeekComplete(id, position);
        }
    }

    @Override
    public final void onVideoFrameReceived(int id, int frame) {
        Iterator<MediaPlayerCallback> it2 = engineCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onVideoFrameReceived(id, frame);
        }
    }
}
