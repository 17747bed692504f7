/*
 * Maps a DynamicScheme to the result of one of four MaterialDynamicColors static calls, chosen by
 * kind at construction. Kinds 0, 1 and 2 each have their own case; any other value, for example 7
 * or -1, takes the default case.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeColorFunction implements Function {
    public final int kind;

    public DynamicSchemeColorFunction(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        // A non-DynamicScheme argument fails here with ClassCastException, before the switch.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (i) {
            case 0:
                return MaterialDynamicColors.e(dynamicScheme);
            case 1:
                return MaterialDynamicColors.I1(dynamicScheme);
            case 2:
                return MaterialDynamicColors.O(dynamicScheme);
            default:
                return MaterialDynamicColors.d1(dynamicScheme);
        }
    }
}
