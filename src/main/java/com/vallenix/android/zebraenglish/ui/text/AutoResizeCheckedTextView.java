/*
 * Fits a checkable text view's text to its padded content area by choosing the font size at draw
 * time. Setting text marks the view dirty. The next onDraw with a measured size binary-searches
 * between the styled minimum and maximum sizes, measuring with a scratch TextPaint copied from the
 * view's paint, then applies the result in pixels and clears the flag. Line-spacing changes are
 * mirrored into fields so the trial layouts wrap with the same spacing as the view.
 */
package com.vallenix.android.zebraenglish.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckedTextView;

import unnamed.LessonStyleables;

public class AutoResizeCheckedTextView extends CheckedTextView {
    /**
     * Search bounds in pixels, since getDimension converts the styled dimension to pixels.
     */
    public float minFontSize;
    public float maxFontSize;
    /**
     * When true, the layout height is ignored and only the measured text width limits the size.
     */
    public boolean limitWidthOnly;
    /**
     * Scratch paint for trial measurements, so the view's own paint changes only when the final
     * size is set.
     */
    public TextPaint textPaint;

    /**
     * Mirrors of the view's line spacing, updated by setLineSpacing so each trial StaticLayout
     * matches the real text.
     */
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra = 0.0f;

    /**
     * Left without an initializer, so any setText made during TextView construction keeps it
     * true.
     */
    public boolean needsResize;

    public AutoResizeCheckedTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public AutoResizeCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AutoResizeCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        textPaint = new TextPaint();
        // When built without attrs, the font-size bounds take the same defaults as the styled ones.
        maxFontSize = 1000f;
        minFontSize = 5f;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    LessonStyleables.YtkUiAutoResizeCheckedTextView, 0, 0);
            maxFontSize = typedArray.getDimension(LessonStyleables.YtkUiAutoResizeCheckedTextView_ytkuiMaxFontSize ,1000f);
            minFontSize = typedArray.getDimension(LessonStyleables.YtkUiAutoResizeCheckedTextView_ytkuiMinFontSize ,5f);
            limitWidthOnly = typedArray.getBoolean(LessonStyleables.YtkUiAutoResizeCheckedTextView_ytkuiLimitWidthOnly, false);
            // The TypedArray must be recycled after reading; the three values are already copied
            // into fields.
            typedArray.recycle();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (needsResize) {
            CharSequence text = getText();
            String strText = text.toString();
            int width = getMeasuredWidth();

            int height = getMeasuredHeight();
            // An unmeasured view has zero size, so the flag stays set and the next draw tries
            // again.
            if (width > 0 && height > 0) {
                width = width - getPaddingLeft() - getPaddingRight();
                height = height - getPaddingTop() - getPaddingBottom();

                // Copying the view's paint keeps typeface and other settings, so trial
                // measurements match what is drawn.
                textPaint.set(getPaint());
                float top = maxFontSize;
                float bottom = minFontSize;
                float currentSize;
                // Binary search for the largest text size that still fits the content area.
                while (bottom <= top) {
                    // Example: bounds 5 and 1000 start at 502.5. A fit raises bottom to 503.5 and
                    // a miss lowers top to 501.5. The loop ends once bottom passes top.
                    currentSize = (top + bottom) / (float) 2.0;
                    textPaint.setTextSize(currentSize);
                    int textWidth = (int)textPaint.measureText(strText);
                    StaticLayout layout = new StaticLayout(strText, textPaint, width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
                    int layoutHeight = layout.getHeight();
                    // The width test measures the whole text as one line, and >= treats text that
                    // exactly fills the width or height as not fitting.
                    if ((textWidth >= width) || (!limitWidthOnly && layoutHeight >= height)) {
                        top = currentSize - 1;
                    } else {
                        bottom = currentSize + 1;
                    }
                }

                // A fit sets bottom to the tried size plus one, and later misses move only top, so
                // bottom - 1 is the last size that fit.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, bottom - 1);
                // Cleared so later redraws, including the one setTextSize requests, keep the
                // chosen size until setText marks the view dirty again.
                needsResize = false;
            }
        }
        super.onDraw(canvas);

    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        this.lineSpacingMultiplier = mult;
        this.lineSpacingExtra = add;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Set after super so the new text is measured on the next draw.
        needsResize = true;
    }
}
