/*
 * Adapts several MaterialDynamicColors lookups to a java.util.function.Function. The kind given at
 * construction picks the lookup, which is applied to the DynamicScheme argument.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction4 implements Function {
    public final int kind;

    public DynamicColorFunction4(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int kind = this.kind;
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (kind) {
            case 0:
                return MaterialDynamicColors.V(dynamicScheme);
            case 1:
                return MaterialDynamicColors.M0(dynamicScheme);
            case 2:
                return MaterialDynamicColors.c1(dynamicScheme);
            // Kinds 0 to 2 each pick a fixed lookup; every other value, including negatives, uses
            // this last one.
            default:
                return MaterialDynamicColors.P(dynamicScheme);
        }
    }
}
