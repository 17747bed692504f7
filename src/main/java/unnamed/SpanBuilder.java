package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text piece by piece. After each append, [start, end) is the piece just appended;
 * styles such as setColor cover that range. A range whose end lies past the text's end is open:
 * its style also covers what is appended later.
 */
public final class SpanBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    public int start;
    public int end;

    private SpanBuilder() {
    }

    public static SpanBuilder create() {
        return new SpanBuilder();
    }

    /**
     * base + offset, held at Integer.MAX_VALUE instead of overflowing.
     */
    public static int spanPosition(int base, int offset) {
        long position = (long) base + offset;
        return (int) Math.min(position, Integer.MAX_VALUE);
    }

    public SpanBuilder append(CharSequence piece) {
        start = text.length();
        if (piece != null) {
            text.append(piece);
        }
        end = text.length();
        return this;
    }

    public SpanBuilder setColor(int color) {
        int length = text.length();
        if (end > length) {
            // Open range: inclusive at its end, so it grows with the next appends.
            text.setSpan(new ForegroundColorSpan(color), Math.min(start, length), length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else if (start < end) {
            text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder getText() {
        return text;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
