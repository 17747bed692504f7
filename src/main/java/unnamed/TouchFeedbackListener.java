/*
 * Touch listener whose behavior depends on the mode given at construction. Mode 0 dims the view
 * while it is touched and lets the event continue; any other mode swallows every touch event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.vallenix.android.zebraenglish.ui.navibar.TitleBar;
import com.zebra.video.player.features.netdiagno.ZVideoLoadingView;

public final class TouchFeedbackListener implements View.OnTouchListener {
    public final int mode;

    public TouchFeedbackListener(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (mode){
            case 0:
                // reading the static field makes sure TitleBar is initialized
                int titleBarMarker = TitleBar.classInitMarker;
                // Pointer and other masked actions also fall to default, so a second finger resets
                // alpha to 1.0 while the first is still down.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        view.setAlpha(0.8f);
                        break;
                    default:
                        view.setAlpha(1.0f);
                        break;
                }
                return false;
            default:
                // reading the static field makes sure ZVideoLoadingView is initialized
                int loadingViewMarker = ZVideoLoadingView.classInitMarker;
                // Consuming the event means the view's own touch handling, including clicks, never
                // runs.
                return true;
        }
    }
}
