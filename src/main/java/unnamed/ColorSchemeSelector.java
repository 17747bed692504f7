/*
 * Maps a DynamicScheme to one MaterialDynamicColors entry chosen by the index fixed at
 * construction. Indices 0 to 3 each select their own accessor, and any other value, negatives
 * included, falls to the default branch.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorSchemeSelector implements Function {
    public final int index;
    
    public ColorSchemeSelector(int index) {
        this.index = index;
    }
    
    @Override
    public final Object apply(Object obj) {
        // An argument that is not a DynamicScheme throws ClassCastException here.
        DynamicScheme scheme = (DynamicScheme) obj;
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.n0(scheme);
            case 1:
                return MaterialDynamicColors.H(scheme);
            case 2:
                return MaterialDynamicColors.k0(scheme);
            case 3:
                return MaterialDynamicColors.a0(scheme);
            default:
                return MaterialDynamicColors.F(scheme);
        }
    }
}
