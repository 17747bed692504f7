/*
 * Cleans up a PlayAudioView once it leaves the window: the listener removes itself, clears
 * everything queued on the view's animation handler, then drops the handler.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.vallenix.android.zebraenglish.record.ui.PlayAudioView;

public final class PlayAudioViewDetachListener implements View.OnAttachStateChangeListener {
    public final PlayAudioView playAudioView;

    public PlayAudioViewDetachListener(PlayAudioView playAudioView) {
        this.playAudioView = playAudioView;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        PlayAudioView playAudioView = this.playAudioView;
        // Removing itself first makes the cleanup run once per registration.
        playAudioView.removeOnAttachStateChangeListener(this);
        Handler handler = playAudioView.animateHandler;
        if (handler != null) {
            // A null token removes every callback and message, so queued animation steps never
            // run.
            handler.removeCallbacksAndMessages(null);
            playAudioView.animateHandler = null;
        }
    }
}
