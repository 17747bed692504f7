/*
 * Turns one of four static MaterialDynamicColors lookups into a Function over DynamicScheme,
 * picked by the variant given at construction. 0 calls l, 1 calls Y, 2 calls D1, and every other
 * value, negatives included, calls V1.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper implements Function {
    public final int variant;

    public DynamicColorMapper(int i) {
        this.variant = i;
    }

    @Override
    public final Object apply(Object obj) {
        // A non-DynamicScheme argument fails here with ClassCastException.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (this.variant) {
            case 0:
                return MaterialDynamicColors.l(dynamicScheme);
            case 1:
                return MaterialDynamicColors.Y(dynamicScheme);
            case 2:
                return MaterialDynamicColors.D1(dynamicScheme);
            default:
                return MaterialDynamicColors.V1(dynamicScheme);
        }
    }
}
