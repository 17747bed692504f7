/*
 * Immutable text together with its measured width and height.
 */
package unnamed;

public final class TextMetrics {
    public final String text;
    public final float height;
    public final float width;

    /**
     * The arguments come in the order width, then height, the reverse of the field order.
     */
    public TextMetrics(String text, float width, float height) {
        this.text = text;
        this.height = height;
        this.width = width;
    }
}
