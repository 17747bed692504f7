package unnamed;

/** Sizes of the image grids. */
public final class ImageGridDimens {
    /** The gap between two grid cells, and at the grid's sides, in pixels. */
    public static final int spacing = DimensionUtils.dpToPx(4);

    private ImageGridDimens() {
    }
}
