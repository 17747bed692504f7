package unnamed;

/** Sizes of the share-able web page's title bar, in pixels. */
public final class UiDimens {
    /** The padding around a title bar button's icon or text. */
    public static final int navibarItemPadding = DimensionUtils.dp2px(12);

    private UiDimens() {
    }
}
