package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * Events of the media engine's players, each naming the engine player id it belongs to.
 */
public interface MediaPlayerCallback {
    void onPrepared(int id);

    void onSeekComplete(int id, int position);

    void onError(int id, int what, int extra);

    void onCompletion(int id);

    void onInfo(int id, int what, int extra);

    void onOpenFileFailed(int id, @Nullable String path);

    void onDecodingOneFrameElapsed(int id, int elapsed);

    void onVideoFrameReceived(int id, int frame);

    void OnFirstVideoFrameRendered(int id);

    void OnFirstAudioFrameRendered(int id);

    void onBellEnd(int id);
}
