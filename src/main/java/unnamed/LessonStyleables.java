/*
 * Copies R.styleable entries for the app's custom views. Each int[] field is the attribute set
 * that a view passes to obtainStyledAttributes, and each int field is one attribute's position in
 * that set. A position only makes sense with the array of the same view prefix.
 */
package unnamed;

import com.vallenix.android.zebraenglish.R;

/** Attributes of the app's common custom views. */
public final class LessonStyleables {
    private LessonStyleables() {
    }

    /**
     * Passed to obtainStyledAttributes when an EdgeTransparentView is built from XML; the two
     * following indexes then read its position and width from the resulting TypedArray.
     */
    public static final int[] EdgeTransparentView = R.styleable.EdgeTransparentView;
    public static final int EdgeTransparentView_edgePosition = R.styleable.EdgeTransparentView_edgePosition;
    public static final int EdgeTransparentView_edgeWidth = R.styleable.EdgeTransparentView_edgeWidth;
    public static final int[] PicbookProgressView = R.styleable.PicbookProgressView;
    public static final int PicbookProgressView_useNewUI = R.styleable.PicbookProgressView_useNewUI;
    public static final int[] RedDotView = R.styleable.RedDotView;
    /**
     * Used as in getInt(RedDotView_number, fallback) on the TypedArray that was obtained with the
     * RedDotView array.
     */
    public static final int RedDotView_number = R.styleable.RedDotView_number;
    public static final int RedDotView_type = R.styleable.RedDotView_type;
    public static final int[] StarLevelView = R.styleable.StarLevelView;
    public static final int StarLevelView_starViewDrawable = R.styleable.StarLevelView_starViewDrawable;
    public static final int StarLevelView_starViewMargin = R.styleable.StarLevelView_starViewMargin;
    public static final int StarLevelView_starViewSize = R.styleable.StarLevelView_starViewSize;
    /**
     * The three indexes after this array read the view's width-only flag and its largest and
     * smallest font sizes.
     */
    public static final int[] YtkUiAutoResizeCheckedTextView = R.styleable.YtkUiAutoResizeCheckedTextView;
    public static final int YtkUiAutoResizeCheckedTextView_ytkuiLimitWidthOnly = R.styleable.YtkUiAutoResizeCheckedTextView_ytkuiLimitWidthOnly;
    public static final int YtkUiAutoResizeCheckedTextView_ytkuiMaxFontSize = R.styleable.YtkUiAutoResizeCheckedTextView_ytkuiMaxFontSize;
    public static final int YtkUiAutoResizeCheckedTextView_ytkuiMinFontSize = R.styleable.YtkUiAutoResizeCheckedTextView_ytkuiMinFontSize;
}
