/*
 * Adapts a MaterialDynamicColors instance to a java.util.function.Function over DynamicScheme.
 * Variant 0 calls the static B0 with the stored instance and the scheme, and every other variant
 * calls f the same way.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction2 implements Function {
    public final int variant;
    public final MaterialDynamicColors colors;

    public DynamicColorFunction2(MaterialDynamicColors materialDynamicColors, int i) {
        this.variant = i;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object obj) {
        // An argument that is not a DynamicScheme throws ClassCastException before any lookup
        // runs.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (this.variant) {
            case 0:
                return MaterialDynamicColors.B0(this.colors, dynamicScheme);
            default:
                return MaterialDynamicColors.f(this.colors, dynamicScheme);
        }
    }
}
