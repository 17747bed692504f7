/*
 * Gesture listener bound to a ZoomAttacher that forwards fling and long-press events to listeners
 * stored on that attacher.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class ViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomAttacher attacher;

    public ViewGestureListener(ZoomAttacher zoomAttacher) {
        this.attacher = zoomAttacher;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        ZoomAttacher zoomAttacher = this.attacher;
        // A fling is passed on only if a fling listener exists, the scale is at most 1 and both
        // events have a single pointer. A scale of 1.0 passes, for example, while 1.5 does not. In
        // every other case false is returned, so the fling is not consumed.
        if (zoomAttacher.flingListener == null) {
            return false;
        }
        if (zoomAttacher.getScale() > 1.0f) {
            return false;
        }
        if (motionEvent.getPointerCount() > 1 || motionEvent2.getPointerCount() > 1) {
            return false;
        }
        return zoomAttacher.flingListener.onFling();
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        ZoomAttacher zoomAttacher = this.attacher;
        View.OnLongClickListener onLongClickListener = zoomAttacher.longClickListener;
        if (onLongClickListener != null) {
            // The long-click listener receives the attacher's target view rather than the view the
            // gesture arrived on; without a listener the press is ignored.
            onLongClickListener.onLongClick(zoomAttacher.targetView);
        }
    }
}
