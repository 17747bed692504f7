/*
 * Adapts two MaterialDynamicColors lookups to a java.util.function.Function over DynamicScheme;
 * the int given at construction picks which lookup apply calls and stays fixed afterwards.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction7 implements Function {
    public final int switching_field;
    public final MaterialDynamicColors colors;

    @Override
    public final Object apply(Object obj) {
        // 0 selects m, and every other value, negatives included, falls to Q; an argument that is
        // not a DynamicScheme fails with ClassCastException.
        switch (this.switching_field) {
            case 0:
                return MaterialDynamicColors.m(this.colors, (DynamicScheme) obj);
            default:
                return MaterialDynamicColors.Q(this.colors, (DynamicScheme) obj);
        }
    }

    public DynamicColorFunction7(MaterialDynamicColors materialDynamicColors, int switchingField) {
        this.switching_field = switchingField;
        this.colors = materialDynamicColors;
    }
}
