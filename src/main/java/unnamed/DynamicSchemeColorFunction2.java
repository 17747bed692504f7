/*
 * A Function whose int variant picks which of three MaterialDynamicColors methods is applied to
 * the DynamicScheme argument; 0 and 1 each have their own branch.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeColorFunction2 implements Function {
    public final int variant;

    public DynamicSchemeColorFunction2(int i) {
        this.variant = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return MaterialDynamicColors.F0((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.i1((DynamicScheme) obj);
            // Any variant other than 0 or 1, negatives included, lands here; an argument that is
            // not a DynamicScheme fails with ClassCastException.
            default:
                return MaterialDynamicColors.g((DynamicScheme) obj);
        }
    }
}
