/*
 * Marker implementation with no members; its static block reads DimensionUtils.defaultDimension
 * when the class is initialized.
 */
package unnamed;

public final class FloatConstantInitializer implements Marker {

    static {
        float f = DimensionUtils.defaultDimension;
    }
}
