/*
 * Holds styleable data for custom ytkui views: each int[] lists the attribute ids a view reads,
 * and each int constant is the position of one attribute within its array, the index for reading
 * it from a TypedArray obtained with that array. Every index must match the position of its
 * attribute in the array.
 */
package unnamed;

public final class YtkUiStyleables {
    /**
     * Indices restart at 0 for each array, so YtkFlowLayout_LayoutParams and YtkFlowLayout both
     * have entries at 0 and 1.
     */
    public static final int YtkFlowLayout_LayoutParams_ytkui_layout_break_line = 0;
    public static final int YtkFlowLayout_LayoutParams_ytkui_layout_horizontal_spacing = 1;
    public static final int YtkFlowLayout_ytkui_horizontal_spacing = 0;
    public static final int YtkFlowLayout_ytkui_vertical_spacing = 1;
    public static final int YtkUiAutoResizeCheckedTextView_ytkuiLimitWidthOnly = 0;
    public static final int YtkUiAutoResizeCheckedTextView_ytkuiMaxFontSize = 1;
    public static final int YtkUiAutoResizeCheckedTextView_ytkuiMinFontSize = 2;
    public static final int YtkUiDiscreteProgressBar_ytkuiDiscreteProgressDrawable = 0;
    public static final int YtkUiDiscreteProgressBar_ytkuiDiscreteProgressEmptyDrawable = 1;
    public static final int YtkUiDiscreteProgressBar_ytkuiDiscreteProgressMax = 2;
    public static final int YtkUiDiscreteProgressBar_ytkuiDiscreteProgressSpacing = 3;
    public static final int YtkUiListDivider_ytkuiListDivderMarginLeft = 0;
    public static final int YtkUiListDivider_ytkuiListDividerBackgroundColor = 1;
    /**
     * Example: YtkUiListDivider_ytkuiListDividerColor is 2 because R.attr.ytkuiListDividerColor is
     * the third entry of YtkUiListDivider.
     */
    public static final int YtkUiListDivider_ytkuiListDividerColor = 2;
    public static final int YtkUiListDivider_ytkuiListDividerDrawable = 3;
    public static final int YtkUiListDivider_ytkuiListDividerMarginRight = 4;
    public static final int YtkUiSectionTitleView_ytkuiSectionBorderBottom = 0;
    public static final int YtkUiSectionTitleView_ytkuiSectionBorderTop = 1;
    public static final int YtkUiSectionTitleView_ytkuiSectionHeight = 2;
    public static final int YtkUiSectionTitleView_ytkuiSectionText = 3;
    public static final int YtkUiSweepMagicView_ytkuiPaintWidth = 0;
    /**
     * Reordering any array below means updating the matching index constants above; otherwise
     * reads pick up the wrong attribute.
     */
    public static final int[] YtkFlowLayout = {R.attr.ytkui_horizontal_spacing, R.attr.ytkui_vertical_spacing};
    public static final int[] YtkFlowLayout_LayoutParams = {R.attr.ytkui_layout_break_line, R.attr.ytkui_layout_horizontal_spacing};
    public static final int[] YtkUiAutoResizeCheckedTextView = {R.attr.ytkuiLimitWidthOnly, R.attr.ytkuiMaxFontSize, R.attr.ytkuiMinFontSize};
    public static final int[] YtkUiDiscreteProgressBar = {R.attr.ytkuiDiscreteProgressDrawable, R.attr.ytkuiDiscreteProgressEmptyDrawable, R.attr.ytkuiDiscreteProgressMax, R.attr.ytkuiDiscreteProgressSpacing};
    public static final int[] YtkUiListDivider = {R.attr.ytkuiListDivderMarginLeft, R.attr.ytkuiListDividerBackgroundColor, R.attr.ytkuiListDividerColor, R.attr.ytkuiListDividerDrawable, R.attr.ytkuiListDividerMarginRight};
    public static final int[] YtkUiSectionTitleView = {R.attr.ytkuiSectionBorderBottom, R.attr.ytkuiSectionBorderTop, R.attr.ytkuiSectionHeight, R.attr.ytkuiSectionText};
    /**
     * A single-attribute array, so its only index, YtkUiSweepMagicView_ytkuiPaintWidth, is 0.
     */
    public static final int[] YtkUiSweepMagicView = {R.attr.ytkuiPaintWidth};
}
