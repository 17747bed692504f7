/*
 * Function that maps a DynamicScheme to one of five MaterialDynamicColors results, chosen by an
 * index fixed at construction.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeColorFunction3 implements Function {
    public final int index;

    public DynamicSchemeColorFunction3(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Indices 0 to 3 each pick their own call. Every other value, including 4 and negatives,
        // goes to L, so an out-of-range index never fails here.
        switch(this.index) {
            case 0: {
                return MaterialDynamicColors.C0(((DynamicScheme) obj));
            }
            case 1: {
                return MaterialDynamicColors.l1(((DynamicScheme) obj));
            }
            case 2: {
                return MaterialDynamicColors.O1(((DynamicScheme) obj));
            }
            case 3: {
                return MaterialDynamicColors.L0(((DynamicScheme) obj));
            }
            default: {
                return MaterialDynamicColors.L(((DynamicScheme) obj));
            }
        }
    }
}
