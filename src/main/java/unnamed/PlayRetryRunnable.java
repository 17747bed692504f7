package unnamed;

import com.vallenix.android.zebraenglish.audioplayer.util.MediaServiceAudioPlayHelper;

/**
 * Tries the helper's play again, one attempt later, while its media service is not bound yet.
 */
public final class PlayRetryRunnable implements Runnable {
    private final MediaServiceAudioPlayHelper helper;
    private final String audioPath;
    private final int tryCount;

    public PlayRetryRunnable(MediaServiceAudioPlayHelper helper, String audioPath, int tryCount) {
        this.helper = helper;
        this.audioPath = audioPath;
        this.tryCount = tryCount;
    }

    @Override
    public void run() {
        helper.playWithRetry(tryCount + 1, audioPath);
    }
}
