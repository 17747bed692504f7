/*
 * Draws a horizontal seek bar and turns touches on it into positions between 0 and max.
 * setProgress stores a value and redraws. onDraw maps progress/max onto the view width, and
 * onTouchEvent maps the touch x back, using the width saved in onMeasure, before calling
 * setProgress and then the listener. When locked is true the thumb is not drawn and touches are
 * ignored, but the track still shows the current progress.
 */
package com.vallenix.android.zebraenglish.episode.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.zebraenglish.R;
import unnamed.DimensionUtils;

public class VideoProgress extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is a boxed Boolean that onDraw and onTouchEvent unbox, so it must not be set to null.
     */
    public Boolean locked = false;
    public long max;
    public long progress;
    /**
     * Width from the last measure pass, used instead of getWidth() to turn a touch x into
     * progress.
     */
    public int measuredWidth;
    public OnProgressChangeListener progressListener;

    public VideoProgress(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public VideoProgress(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public VideoProgress(Context context) {
        super(context);
    }

    public final void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    public Boolean getLocked() {
        return locked;
    }

    public long getMax() {
        return max;
    }

    public long getProgress() {
        return progress;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Thumb position in pixels: progress 30 of max 120 on a 400 px wide view gives 100.
        int thumbX = (int) ((((float) progress) / ((float) max)) * width);
        int topOffset = DimensionUtils.dpToPx(1.5f);
        int centerY = getHeight() / 2;
        int bottomOffset = DimensionUtils.dpToPx(1.5f);
        float thumbRadius = DimensionUtils.dpToPx(7.5f);
        final Paint paint = this.paint;
        paint.setColor(getResources().getColor(R.color.bg_073));
        // Full-width track about 3 dp tall around the vertical center. The played part is drawn
        // over it next, in the color that is also used for the thumb.
        canvas.drawRect(0, (float) (getHeight() / 2 - topOffset), width, (float) (centerY + bottomOffset), paint);
        paint.setColor(getResources().getColor(R.color.bg_001));
        canvas.drawRect(0, (float) (getHeight() / 2 - topOffset), thumbX, (float) (centerY + bottomOffset), paint);
        // Keep the thumb fully inside the view
        if (((float) thumbX) < thumbRadius) {
            // With progress 0, thumbX 0 becomes thumbRadius, so the circle touches the left edge
            // instead of being cut in half. The played rect above was already drawn with the
            // unclamped value.
            thumbX = (int) thumbRadius;
        } else if (((float) thumbX) > ((float) width) - thumbRadius) {
            thumbX = (int) (((float) width) - thumbRadius);
        }

        // locked hides only the thumb; the track and the played part are still drawn.
        if (!this.locked) {
            canvas.drawCircle((float) thumbX, (float) (getHeight() / 2), thumbRadius, paint);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.measuredWidth = getMeasuredWidth();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (locked) {
            return false;
        }
        // A cancelled gesture is not handled and reports nothing.
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        // x is clamped to 0..measuredWidth, so a drag past either end gives 0 or max.
        float x = motionEvent.getX();
        if (x < 0.0f) {
            x = 0.0f;
        } else if (x > ((float) this.measuredWidth)) {
            x = (float) this.measuredWidth;
        }

        // Example: x 150 on a view measured at 300 px with max 1000 gives 500.
        long newProgress = Math.round(((x - 0.0f) / ((float) this.measuredWidth)) * ((float) max));
        this.setProgress(newProgress);
        if (this.progressListener != null) {
            // isDragging is true only for ACTION_MOVE; a down and an up both report false.
            this.progressListener.onProgressChanged(newProgress, motionEvent.getAction() == MotionEvent.ACTION_MOVE);
        }
        // Only lifting the finger reports a finished seek.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && this.progressListener != null) {
            this.progressListener.onProgressFinish(newProgress);
        }
        // Every event that gets past the checks above is consumed, including the down, so the view
        // keeps getting the move and up events of the gesture.
        return true;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener onProgressChangeListener) {
        this.progressListener = onProgressChangeListener;
    }
}
