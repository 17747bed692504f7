/*
 * Function that maps a DynamicScheme to one of three MaterialDynamicColors results, chosen by the
 * type fixed at construction.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper4 implements Function {
    public final int type;

    public DynamicColorMapper4(int type) {
        this.type = type;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.type;
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        // Type 0 uses r0, 1 uses A, and any other value, negative ones included, falls back to X0.
        switch (i) {
            case 0:
                return MaterialDynamicColors.r0(dynamicScheme);
            case 1:
                return MaterialDynamicColors.A(dynamicScheme);
            default:
                return MaterialDynamicColors.X0(dynamicScheme);
        }
    }
}
