/*
 * A ViewPager that decides, for each touch, whether to page or to leave the event to the current
 * page's zoomed TouchImageView. It gets the current fragment from the GalleryActivity context.
 * When no image view is visible, or the image is in mode 0 at its minimum scale, paging works as
 * normal. Otherwise the pager takes the event only when a horizontal drag pushes past the image
 * edge it has reached. The drag direction comes from getTouchDelta, measured from the last down
 * event.
 */
package com.vallenix.android.zebraenglish.image.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.zebraenglish.image.activity.GalleryActivity;
import com.vallenix.android.zebraenglish.image.fragment.GalleryFragment;

public class GalleryViewPager extends ViewPager {
    /**
     * Updated only on ACTION_DOWN, so deltas are measured from where the gesture began, not from
     * the previous move.
     */
    public PointF lastTouchPoint;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private TouchImageView getCurrentImageView() {
        GalleryFragment fragment = ((GalleryActivity) getContext()).getCurrentFragment();
        if (fragment == null) {
            return null;
        }
        return fragment.getVisibleImageView();
    }

    /**
     * Example: a down at (100, 50) returns null and stores the point. A later move to (70, 55)
     * returns {-30, 5}. Other actions, such as pointer events, return null.
     */
    public final float[] getTouchDelta(MotionEvent motionEvent) {
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
                PointF pointF =
                        new PointF(motionEvent.getX(0), motionEvent.getY(0));
                float x = pointF.x;
                PointF lastPoint = this.lastTouchPoint;
                return new float[] {x - lastPoint.x, pointF.y - lastPoint.y};
            }
        } else {
            this.lastTouchPoint =
                    new PointF(motionEvent.getX(0), motionEvent.getY(0));
        }
        return null;
    }


    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        try {
            // On ACTION_UP the pager is told first, so it sees the release even when this method
            // later returns false.
            if ((motionEvent.getAction() & 255) == 1) {
                super.onInterceptTouchEvent(motionEvent);
            }
            float[] touchDelta = getTouchDelta(motionEvent);
            TouchImageView currentImageView = getCurrentImageView();
            if (currentImageView == null) {
                return super.onInterceptTouchEvent(motionEvent);
            }

            // Mode 0 at the minimum scale means the image cannot pan, so the pager handles the
            // event as usual.
            if (!(currentImageView.mode != 0 || currentImageView.currentScale != currentImageView.minScale)) {
                return super.onInterceptTouchEvent(motionEvent);
            }

            // At the right edge only a leftward drag (negative dx) may page. At the left edge only
            // a rightward drag may page. When there is no delta, as on a down event, the pager
            // gets the event if either edge is reached. In every other case false is returned and
            // the image keeps the gesture.
            if (touchDelta != null && currentImageView.atRightEdge && touchDelta[0] < 0.0f) {
                return super.onInterceptTouchEvent(motionEvent);
            }
            if (touchDelta != null && currentImageView.atLeftEdge && touchDelta[0] > 0.0f) {
                return super.onInterceptTouchEvent(motionEvent);
            }
            if (touchDelta == null && (currentImageView.atLeftEdge || currentImageView.atRightEdge)) {
                return super.onInterceptTouchEvent(motionEvent);
            }
            return false;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if ((motionEvent.getAction() & 255) == 1) {
            super.onTouchEvent(motionEvent);
        }
        float[] touchDelta = getTouchDelta(motionEvent);
        TouchImageView currentImageView = getCurrentImageView();
        if (currentImageView == null) {
            return super.onTouchEvent(motionEvent);
        }

        // Applies the same edge rules as onInterceptTouchEvent, so both methods agree on when the
        // pager may move.
        if (currentImageView.mode != 0 || currentImageView.currentScale != currentImageView.minScale) {
            if (touchDelta != null && currentImageView.atRightEdge && touchDelta[0] < 0.0f) {
                return super.onTouchEvent(motionEvent);
            }
            if (touchDelta != null && currentImageView.atLeftEdge && touchDelta[0] > 0.0f) {
                return super.onTouchEvent(motionEvent);
            }
            if (touchDelta == null && (currentImageView.atLeftEdge || currentImageView.atRightEdge)) {
                return super.onTouchEvent(motionEvent);
            }
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }
}
