/*
 * Gesture listener for a SwipeMenuLayout: each down event clears the layout's g field. A fling
 * sets g when the leftward distance e1.x - e2.x exceeds h and velocityX is below i, e.g. 300 to
 * 100 gives 200.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baoyz.swipemenulistview.SwipeMenuLayout;

public final class SwipeMenuGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final SwipeMenuLayout menuLayout;

     public SwipeMenuGestureListener(SwipeMenuLayout menuLayout){
         this.menuLayout = menuLayout;
     }

    @Override
    public final boolean onDown(MotionEvent e) {
        menuLayout.g = false;
        // Returning true on down keeps the detector delivering the rest of the gesture.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if ((e1.getX() - e2.getX()) > menuLayout.h && velocityX < menuLayout.i) {
            menuLayout.g = true;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

}
