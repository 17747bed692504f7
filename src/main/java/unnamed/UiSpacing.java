package unnamed;

/** The padding of a cell in a grid of icons (the rate dialog's app stores), in pixels. */
public final class UiSpacing {
    public static final int paddingHorizontal = DimensionUtils.dpToPx(8f);
    public static final int paddingVertical = DimensionUtils.dpToPx(8f);

    private UiSpacing() {
    }
}
