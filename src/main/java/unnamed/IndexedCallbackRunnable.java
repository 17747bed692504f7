/*
 * When run, calls playWithRetry on the audio helper with the stored key and the stored index plus
 * one, so a runnable built with index 2 calls playWithRetry(3, key).
 */
package unnamed;

import com.vallenix.android.zebraenglish.audioplayer.util.MediaPlayerServiceAudioHelper;

public final class IndexedCallbackRunnable implements Runnable {
    public final MediaPlayerServiceAudioHelper callback;
    public final String key;
    public final int index;

    public IndexedCallbackRunnable(MediaPlayerServiceAudioHelper helper, String key, int index) {
        this.callback = helper;
        this.key = key;
        this.index = index;
    }

    @Override
    public final void run() {
        int i = this.index + 1;
        this.callback.playWithRetry(i, this.key);
    }
}
