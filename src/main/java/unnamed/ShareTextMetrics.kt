package unnamed

/**
 * The caption picker's layout on a 375 (phone) or 512 (pad) wide design, in design units: the
 * card's width; the close button; the caption card and its text; the button row; the "change"
 * control; the mascot icon.
 */
data class ShareTextMetrics(
    val contentWidth: Float,
    val closeTop: Float,
    val closeEnd: Float,
    val closeSize: Float,
    val textCardHorizontalPadding: Float,
    val textCardTop: Float,
    val textCardHeight: Float,
    val textHorizontalPadding: Float,
    val textTop: Float,
    val textSize: Float,
    val textLineHeight: Float,
    val buttonRowHorizontalPadding: Float,
    val buttonRowTop: Float,
    val directButtonWidth: Float,
    val copyButtonWidth: Float,
    val changeEnd: Float,
    val changeBottom: Float,
    val changeTextSize: Float,
    val iconTop: Float,
    val iconEnd: Float,
    val iconWidth: Float,
    val iconHeight: Float,
)
