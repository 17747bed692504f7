package com.vallenix.android.zebraenglish.picbook.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;

import unnamed.ColorIds;
import unnamed.DimensionUtils;

/**
 * Draws a row of vertical bars from a list of amplitude levels. The bars are drawn into a cached
 * ARGB bitmap, which is then drawn onto the view's canvas. Each level becomes a bar height centred
 * on the content's middle, and the bars are laid out from the left padding or from the right edge.
 * onMeasure can raise the column count to fit the measured width and refills the list with zeros.
 * In this class, the list is only ever filled by resetAmplitudes.
 */
public class AmplitudeView extends View {
    /**
     * All four constants are converted from dp to pixels once, when the class loads.
     */
    public static final int DEFAULT_COLUMN_WIDTH;
    public static final int DEFAULT_SPACE;
    public static final int BASE_HEIGHT;
    public static final int MAX_HEIGHT;

    static {
        DEFAULT_COLUMN_WIDTH = DimensionUtils.dpToPx(2.0F);
        DEFAULT_SPACE = DimensionUtils.dpToPx(4.0F);
        BASE_HEIGHT = DimensionUtils.dpToPx(4.0F);
        MAX_HEIGHT = DimensionUtils.dpToPx(10.0F);
    }

    @ColorRes
    public int ampColorId;
    /**
     * Starts at 10. onMeasure can raise it but never lowers it.
     */
    public int column;
    public float columnWidth;
    public float space;
    public boolean leftToRight;
    public boolean roundRect;
    /**
     * The last element sits at the starting edge, and earlier elements sit further away from it.
     */
    public LinkedList<Integer> amplitudes;
    public final Paint paint;
    @Nullable
    public Bitmap cacheBitmap;

    public AmplitudeView(@NonNull Context context) {
        super(context);
        this.ampColorId = ColorIds.bg_005;
        this.column = 10;
        this.columnWidth = (float) AmplitudeView.DEFAULT_COLUMN_WIDTH;
        this.space = (float) AmplitudeView.DEFAULT_SPACE;
        this.roundRect = false;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.resetAmplitudes();
    }

    public AmplitudeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.ampColorId = ColorIds.bg_005;
        this.column = 10;
        this.columnWidth = (float) AmplitudeView.DEFAULT_COLUMN_WIDTH;
        this.space = (float) AmplitudeView.DEFAULT_SPACE;
        this.roundRect = false;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.resetAmplitudes();
    }

    public AmplitudeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.ampColorId = ColorIds.bg_005;
        this.column = 10;
        this.columnWidth = (float) AmplitudeView.DEFAULT_COLUMN_WIDTH;
        this.space = (float) AmplitudeView.DEFAULT_SPACE;
        this.roundRect = false;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.resetAmplitudes();
    }

    /**
     * Replaces the list with `column` zeros. A level of 0 draws a bar BASE_HEIGHT tall.
     */
    public final void resetAmplitudes() {
        this.amplitudes = new LinkedList<Integer>();

        for (int i = 0; i < this.column; ++i) {
            this.amplitudes.offer(0);
        }
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (this.cacheBitmap == null) {
            int w = this.getWidth();
            int h = this.getHeight();
            Bitmap oldBitmap = this.cacheBitmap;
            if (oldBitmap != null && !oldBitmap.isRecycled()) {
                oldBitmap.recycle();
            }

            // Bitmap.createBitmap rejects a zero width or height, so this depends on the view
            // having been laid out before its first draw.
            this.cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            this.paint.setColor(this.getContext().getResources().getColor(this.ampColorId));
            this.paint.setStyle(Paint.Style.FILL);
        }

        Bitmap bitmap = this.cacheBitmap;
        if (bitmap != null) {
            if (this.amplitudes != null) {
                // Clears to transparent on each frame so bars from the previous frame do not
                // remain.
                bitmap.eraseColor(0);
                Canvas cacheCanvas = new Canvas(this.cacheBitmap);
                int left = this.getPaddingLeft();
                int top = this.getPaddingTop();
                int canvasWidth = this.getWidth() - this.getPaddingRight();
                int contentHeight = this.getHeight() - this.getPaddingBottom() - top;
                // For example, with top padding 8 and content height 40, bars are centred at y =
                // 28.
                int centerY = contentHeight / 2 + top;

                for (int i = this.amplitudes.size() - 1; i >= 0; --i) {
                    // Worked example with content height 40, BASE_HEIGHT 4 and MAX_HEIGHT 10:
                    // level 4 gives 36*4/4+4 = 40, level 2 gives 18+4 = 22, and level -3 gives
                    // 6*-3/-3+4 = 10. Integer division truncates, and levels above 4 exceed the
                    // content height.
                    int amplitude = this.amplitudes.get(i).intValue();
                    // Non-negative levels grow up to the content height, negative levels stay within MAX_HEIGHT
                    int height = (amplitude >= 0
                            ? (contentHeight - BASE_HEIGHT) * amplitude / 4
                            : (MAX_HEIGHT - BASE_HEIGHT) * amplitude / -3) + BASE_HEIGHT;
                    // A radius of half the height rounds the ends into a pill. Only the horizontal
                    // edges are truncated to whole pixels.
                    if (this.roundRect) {
                        float rectHeight = (float) height;
                        float radius = rectHeight / 2.0F;
                        RectF rect = new RectF();
                        // With columnWidth 2, space 4, column 10 and left padding 0 in
                        // left-to-right mode, index 9 starts at x 0, index 8 at x 6 and index 0 at
                        // x 54.
                        rect.left = (float) ((int) (this.leftToRight ? (float) left + (this.columnWidth + this.space) * (float) (this.column - 1 - i) : (float) canvasWidth - (this.space + this.columnWidth) * (float) (this.column - 1 - i) - this.columnWidth));
                        rect.right = (float) ((int) (rect.left + this.columnWidth));
                        rect.top = centerY - radius;
                        rect.bottom = rect.top + rectHeight;
                        cacheCanvas.drawRoundRect(rect, radius, radius, this.paint);
                    } else {
                        Rect rect = new Rect();
                        rect.left = (int) (this.leftToRight ? (float) left + (this.columnWidth + this.space) * (float) (this.column - 1 - i) : (float) canvasWidth - (this.space + this.columnWidth) * (float) (this.column - 1 - i) - this.columnWidth);
                        rect.right = (int) ((float) rect.left + this.columnWidth);
                        rect.top = centerY - height / 2;
                        rect.bottom = rect.top + height;
                        cacheCanvas.drawRect(rect, this.paint);
                    }
                }
            }

            canvas.drawBitmap(this.cacheBitmap, 0.0F, 0.0F, this.paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Padding is not subtracted. For example, a 300px width with 2+4px per column gives 50
        // columns, which replaces the default 10 and resets every level to 0.
        int columnTmp = (int) ((float) MeasureSpec.getSize(widthMeasureSpec) / (this.columnWidth + this.space));
        if (columnTmp > this.column) {
            this.column = columnTmp;
            this.resetAmplitudes();
        }
    }

    /**
     * The color is only read when the cache bitmap is created, so a change after the first draw is
     * not shown.
     */
    public void setAmpColorId(@ColorRes int colorResId) {
        this.ampColorId = colorResId;
    }

    public void setSpace(float space) {
        this.space = space;
    }

    /**
     * This setter, and the size setters below, neither rebuild the list nor request a redraw. The
     * list keeps its old size until resetAmplitudes is called.
     */
    public void setColumn(int column) {
        this.column = column;
    }

    public void setColumnWidth(float columnWidth) {
        this.columnWidth = columnWidth;
    }

    public void setRoundRect(boolean roundRect) {
        this.roundRect = roundRect;
    }

    public void setIsLeftToRight(boolean leftToRight) {
        this.leftToRight = leftToRight;
    }
}
