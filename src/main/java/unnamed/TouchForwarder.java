/*
 * One touch listener class serving two views chosen by the type given at construction: type 0
 * feeds events to a MomentVideoView's gesture detector, and any other type passes them to
 * ZButton's handler.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.zenglish.mediaplayer.mometplayer.MomentVideoView;
import com.zebra.android.ui.button.ZButton;

public final class TouchForwarder implements View.OnTouchListener {
    public final int type;
    public final ViewGroup target;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.type;
        ViewGroup group = this.target;
        switch(i) {
            case 0:
                MomentVideoView videoView = (MomentVideoView) group;
                videoView.gestureDetector.onTouchEvent(motionEvent);
                // Returning true consumes the event, so the view's own onTouchEvent does not run.
                return true;
            default:
                ZButton.handleTouchEvent((ZButton) group, motionEvent);
                // Returning false lets the view handle the event afterwards.
                return false;
        }
    }

    public TouchForwarder(ViewGroup group, int i) {
        this.type = i;
        this.target = group;
    }
}
