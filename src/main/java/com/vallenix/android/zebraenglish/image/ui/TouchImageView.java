/*
 * Sends every change to one matrix. The fitToView method sets a base scale that fits the picture
 * whenever the drawable or the view size changes. The zoomTo method scales around a focus point,
 * within limits set relative to that fit. Drags translate the matrix. After each change, apply
 * moves the picture back over the view, recomputes the edge flags, and shows the matrix. Each
 * touch event goes to both gesture detectors first; the action switch then handles dragging and
 * resets the mode.
 */
package com.vallenix.android.zebraenglish.image.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.vallenix.android.zebraenglish.image.data.GalleryAttachment;

/**
 * An image view that fits its picture to the view and lets the user zoom it (pinch, or double tap
 * when enabled) and drag it while zoomed. The gallery's pager reads {@link #mode}, the scales and
 * the edge flags to know whether a horizontal drag turns the page or moves the picture.
 */
public class TouchImageView extends AppCompatImageView implements GalleryAttachment.AttachmentTarget {
    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int ZOOM = 2;

    /** NONE while no finger moves the picture, DRAG or ZOOM while one does. */
    public int mode = NONE;
    /** The picture's scale now, and the scale at which it fits the view. */
    public float currentScale = 1f;
    /**
     * The maxScale field is a multiple of minScale, not an absolute scale. With a fit scale of
     * 0.5, the largest scale is 0.5 × 4 = 2.0.
     */
    public float minScale = 1f;
    public float maxScale = 4f;
    /** Whether the picture's left (right) side is at the view's left (right) side. */
    public boolean atLeftEdge = true;
    public boolean atRightEdge = true;

    /**
     * Double tap does nothing until setSupportDoubleClick(true) is called.
     */
    private boolean supportDoubleClick;
    /**
     * Fitting, zooming and dragging all post to this one matrix, and apply pushes it to the view.
     */
    private final Matrix imageMatrix = new Matrix();
    /**
     * The pointer's last position. Each move translates by the difference from it.
     */
    private float lastX;
    private float lastY;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // With MATRIX scale type, the view draws using setImageMatrix; with any other type, that
        // matrix has no effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                mode = ZOOM;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous scale event, so it multiplies
                // the current scale instead of replacing it.
                zoomTo(currentScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Click listeners run only for a single tap that didn't become a double tap.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!supportDoubleClick) {
                    return false;
                }
                // Toggles between the fit scale and twice the fit scale, centred on the tap. Any
                // scale above the fit, reached by a pinch for example, goes back to the fit.
                zoomTo(currentScale > minScale ? minScale : minScale * 2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setSupportDoubleClick(boolean supportDoubleClick) {
        this.supportDoubleClick = supportDoubleClick;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture refits and resets any zoom.
        fitToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The view's size is 0 until layout, so the first real fit can happen here.
        fitToView();
    }

    /** Scales the picture to fit the view, centred. */
    private void fitToView() {
        Drawable drawable = getDrawable();
        // Fitting is skipped when there is no picture, no size yet, or no intrinsic size
        // (drawables such as ColorDrawable report -1). The matrix then stays as it was.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The smaller ratio makes the whole picture fit inside the view. For a 1080x1920 view and
        // a 2160x1080 picture, the ratios are 0.5 and about 1.78, so the scale is 0.5. The picture
        // becomes 1080x540 and is moved down by (1920-540)/2 = 690.
        float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        minScale = scale;
        currentScale = scale;
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2f,
                (getHeight() - drawable.getIntrinsicHeight() * scale) / 2f);
        apply();
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        // Clamps the scale to the range from minScale to maxScale × minScale. With a current scale
        // of 1, minScale 0.5 and a requested scale of 10, the target is 2.0 and the factor is 2.
        float target = Math.max(minScale, Math.min(maxScale * minScale, scale));
        float factor = target / currentScale;
        currentScale = target;
        imageMatrix.postScale(factor, factor, focusX, focusY);
        apply();
    }

    /** Keeps the picture over the view (centred where it is smaller) and updates the edge flags. */
    private void apply() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Maps the picture's intrinsic rectangle through the matrix to find where it is drawn in
        // the view.
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(bounds);
        float dx = 0;
        float dy = 0;
        // On an axis where the picture is no wider (taller) than the view, it is centred. Where it
        // is larger, any gap at one side is closed by moving the picture to that edge, so no empty
        // space shows while zoomed.
        if (bounds.width() <= getWidth()) {
            dx = (getWidth() - bounds.width()) / 2f - bounds.left;
        } else if (bounds.left > 0) {
            dx = -bounds.left;
        } else if (bounds.right < getWidth()) {
            dx = getWidth() - bounds.right;
        }
        if (bounds.height() <= getHeight()) {
            dy = (getHeight() - bounds.height()) / 2f - bounds.top;
        } else if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < getHeight()) {
            dy = getHeight() - bounds.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
        bounds.offset(dx, dy);
        // The half-pixel margin absorbs float rounding, so a picture exactly at an edge still
        // counts as being there.
        atLeftEdge = bounds.left >= -0.5f;
        atRightEdge = bounds.right <= getWidth() + 0.5f;
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, including the ones the switch below handles.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging needs a zoom above the fit, and no pinch in progress. At the fit scale,
                // moves change neither the mode nor the matrix.
                if (!scaleDetector.isInProgress() && currentScale > minScale) {
                    mode = DRAG;
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    apply();
                }
                // The position is updated even when nothing moves, so a drag after a pinch starts
                // from the current finger position without a jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
            default:
                break;
        }
        // Consuming every event keeps the whole gesture, from down to up, in this view so the
        // detectors see it complete.
        return true;
    }
}
