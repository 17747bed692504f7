package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vallenix.android.zebraenglish.record.ui.PlayAudioView;

/**
 * Cycles a PlayAudioView through its speaker frames while its audio plays: each message shows the
 * next frame and, while running, posts the next change delayMillis later.
 */
public final class AnimateHandler extends Handler {
    public long delayMillis;
    public PlayAudioView playAudioView;
    public int[] resourceIds;
    public boolean running;
    public int currentIndex;

    public AnimateHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (!running || resourceIds == null || resourceIds.length == 0) {
            return;
        }
        playAudioView.setImageResource(resourceIds[currentIndex]);
        currentIndex = (currentIndex + 1) % resourceIds.length;
        sendEmptyMessageDelayed(0, delayMillis);
    }
}
