/*
 * Maps a DynamicScheme to the result of one of four MaterialDynamicColors static calls, chosen by
 * index at construction. Indexes 0, 1 and 2 each have their own case; any other value, for example
 * 5 or -1, takes the default case.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeRoleFunction implements Function {
    public final int index;

    public DynamicSchemeRoleFunction(int i) {
        this.index = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.index;
        // A non-DynamicScheme argument fails here with ClassCastException, before the switch.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (i) {
            case 0:
                return MaterialDynamicColors.M1(dynamicScheme);
            case 1:
                return MaterialDynamicColors.x1(dynamicScheme);
            case 2:
                return MaterialDynamicColors.K0(dynamicScheme);
            default:
                return MaterialDynamicColors.t0(dynamicScheme);
        }
    }
}
