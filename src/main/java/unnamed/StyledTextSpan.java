/*
 * Replacement span that draws its text with the paint altered by the character styles found in the
 * span's range. It reports a width equal to the last character plus extra spacing. draw caches the
 * text and the styles on first use and reuses them afterwards. getSize copies the paint's font
 * metrics so the line keeps its normal height.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StyledTextSpan extends ReplacementSpan {
    public int extraWidth;
    @Nullable
    public SpannableString spannable;
    @Nullable
    public CharacterStyle[] spanStyles;

    @Override
    public final void draw(@NotNull Canvas canvas, @Nullable CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        NullChecks.checkNotNullParameter(canvas, "canvas");
        NullChecks.checkNotNullParameter(paint, "paint");
        if (text == null) {
            return;
        }
        // The text is cached only while spannable is null or empty, so later draws keep using the
        // first text's spans.
        CharSequence charSequence = this.spannable;
        if (charSequence == null || charSequence.length() == 0) {
            this.spannable = SpannableString.valueOf(text);
        }
        CharacterStyle[] styles = this.spanStyles;
        if (styles == null || styles.length == 0) {
            Spanned spanned = this.spannable;
            if (spanned != null) {
                this.spanStyles = spanned.getSpans(start, end, CharacterStyle.class);
            }
        }
        CharacterStyle[] currentStyles = this.spanStyles;
        if (currentStyles != null) {
            int length = currentStyles.length;
            for (int i = 0; i < length; i++) {
                CharacterStyle characterStyle = currentStyles[i];
                // Only styles that do not change metrics are applied, and only to a TextPaint.
                // They modify the passed paint itself before drawText.
                if (characterStyle != null && !(characterStyle instanceof MetricAffectingSpan) && (paint instanceof TextPaint)) {
                    characterStyle.updateDrawState((TextPaint) paint);
                }
            }
        }
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public final int getSize(@NotNull Paint paint, @Nullable CharSequence charSequence, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        NullChecks.checkNotNullParameter(paint, "paint");
        Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
        if (fontMetricsInt != null) {
            fontMetricsInt.top = paintMetrics.top;
            fontMetricsInt.ascent = paintMetrics.ascent;
            fontMetricsInt.descent = paintMetrics.descent;
            fontMetricsInt.bottom = paintMetrics.bottom;
        }
        String lastChar;
        // With non-null text, end must be at least 1, because the last character is read from end
        // - 1.
        if (charSequence == null || (lastChar = charSequence.subSequence(end - 1, end).toString()) == null) {
            lastChar = "";
        }
        int measureText = (int) paint.measureText(lastChar);
        // extraWidth starts at 0 since it has no initializer, so this one-sixth value is computed
        // only after a caller sets -1. A 30-pixel character then gets 5 extra, and the method
        // returns 35.
        if (this.extraWidth == -1) {
            this.extraWidth = (int) (measureText * 0.16666667f);
        }
        return measureText + this.extraWidth;
    }
}
