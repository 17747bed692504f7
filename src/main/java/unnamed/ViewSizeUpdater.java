/*
 * Sets a view's layout size, margins and padding in pixels. Every size and margin setter ends in
 * setWidth, setHeight, setSize or setMargins. These take the view's layout params, or fresh
 * wrap-content margin params when it has none, change them and write them back so the view lays
 * out again. The other names only forward to these four.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Sets a view's size, margins and padding in pixels (value first, then the view). */
public final class ViewSizeUpdater {
    private ViewSizeUpdater() {
    }

    /**
     * Falls back to wrap-content margin params so a view with no params can still be sized; once
     * written back, they become the view's own params.
     */
    private static ViewGroup.LayoutParams params(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp != null ? lp : new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Writes the params back even when the width is unchanged, so each call asks for a new layout.
     * A view without params also gets a wrap-content height.
     */
    public static void setWidth(int width, View view) {
        ViewGroup.LayoutParams lp = params(view);
        lp.width = width;
        view.setLayoutParams(lp);
    }

    public static void updateWidth(int width, View view) {
        setWidth(width, view);
    }

    public static void setHeight(int height, View view) {
        ViewGroup.LayoutParams lp = params(view);
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public static void updateHeight(int height, View view) {
        setHeight(height, view);
    }

    public static void applyHeight(int height, View view) {
        setHeight(height, view);
    }

    /**
     * Both sides change in one write, so the view is asked to lay out once rather than twice.
     */
    public static void setSize(int width, int height, View view) {
        ViewGroup.LayoutParams lp = params(view);
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /** Makes the view a square of side size. */
    public static void updateSize(int size, View view) {
        setSize(size, size, view);
    }

    public static void update(int width, int height, View view) {
        setSize(width, height, view);
    }

    /** Sets the margins given; a null side keeps its margin. */
    public static void setMargins(View view, Integer start, Integer top, Integer end, Integer bottom) {
        ViewGroup.LayoutParams lp = params(view);
        // Params that hold no margins are neither changed nor written back, so the call does
        // nothing for such a view.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            // Start and end are relative: in a right-to-left layout, start is the right margin.
            if (start != null) {
                mlp.setMarginStart(start);
            }
            if (top != null) {
                mlp.topMargin = top;
            }
            if (end != null) {
                mlp.setMarginEnd(end);
            }
            if (bottom != null) {
                mlp.bottomMargin = bottom;
            }
            view.setLayoutParams(mlp);
        }
    }

    public static void updateMargins(View view, Integer start, Integer top, Integer end, Integer bottom) {
        setMargins(view, start, top, end, bottom);
    }

    /** Every margin set to margin. */
    public static void setMargin(int margin, View view) {
        setMargins(view, margin, margin, margin, margin);
    }

    public static void setTopMargin(int margin, View view) {
        setMargins(view, null, margin, null, null);
    }

    public static void applyVerticalOffset(int offset, View view) {
        setTopMargin(offset, view);
    }

    public static void setBottomMargin(int margin, View view) {
        setMargins(view, null, null, null, margin);
    }

    public static void setStartMargin(int margin, View view) {
        setMargins(view, margin, null, null, null);
    }

    public static void setMarginStart(int margin, View view) {
        setStartMargin(margin, view);
    }

    public static void setMarginEnd(int margin, View view) {
        setMargins(view, null, null, margin, null);
    }

    /** Sets the padding given; a null side keeps its padding. */
    public static void updatePadding(View view, Integer start, Integer top, Integer end, Integer bottom) {
        // A null side reads the current relative padding. With padding 4 on every side,
        // updatePadding(v, null, 8, null, null) gives start 4, top 8, end 4 and bottom 4.
        view.setPaddingRelative(start != null ? start : view.getPaddingStart(), top != null ? top : view.getPaddingTop(),
                end != null ? end : view.getPaddingEnd(), bottom != null ? bottom : view.getPaddingBottom());
    }
}
