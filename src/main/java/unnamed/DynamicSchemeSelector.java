/*
 * A Function whose int variant picks which of four MaterialDynamicColors methods is applied to the
 * DynamicScheme argument; 0, 1 and 2 each have their own branch.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeSelector implements Function {
    public final int variant;

    public DynamicSchemeSelector(int i) {
        this.variant = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return MaterialDynamicColors.U1((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.m0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.H1((DynamicScheme) obj);
            // Every other variant, including negatives and values above 2, uses this branch; a
            // non-DynamicScheme argument fails with ClassCastException.
            default:
                return MaterialDynamicColors.P1((DynamicScheme) obj);
        }
    }
}
