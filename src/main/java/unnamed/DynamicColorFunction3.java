/*
 * Maps a DynamicScheme to one of four Material dynamic colors picked by kind, for places that
 * expect a java.util.function.Function. The input must be a DynamicScheme or the cast throws.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction3 implements Function {
    public final int kind;

    public DynamicColorFunction3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object scheme) {
        DynamicScheme dynamicScheme = (DynamicScheme) scheme;
        switch (this.kind) {
            case 0: {
                return MaterialDynamicColors.I(dynamicScheme);
            }
            case 1: {
                return MaterialDynamicColors.d0(dynamicScheme);
            }
            case 2: {
                return MaterialDynamicColors.B1(dynamicScheme);
            }
            // Kinds other than 0, 1 and 2, negative ones included, all resolve through Y0.
            default: {
                return MaterialDynamicColors.Y0(dynamicScheme);
            }
        }
    }
}
