/*
 * Pixel sizes of shared margins and the navigation bar height. Each is converted once from
 * dimension resources when the interface is initialised.
 */
package unnamed;

public interface MarginDimens extends ScreenMetrics {
    int margin10 = DimensionUtils.toPixels(DimenResources.margin_10);
    int margin5 = DimensionUtils.toPixels(DimenResources.margin_5);
    int margin15 = computeMargin15();
    int navibarHeight = DimensionUtils.toPixels(DimenResources.ytknavibar_height);

    static int computeMargin15() {
        DimensionUtils.toPixels(DimenResources.margin_30);
        DimensionUtils.toPixels(DimenResources.margin_20);
        return DimensionUtils.toPixels(DimenResources.margin_15);
    }
}
