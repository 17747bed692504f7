/*
 * A Function from a DynamicScheme to a color that passes the stored MaterialDynamicColors and the
 * scheme to one of two static methods, chosen by a fixed index.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper2 implements Function {
    public final int index;

    public final MaterialDynamicColors colors;

    public DynamicColorMapper2(MaterialDynamicColors colors, int index) {
        this.index = index;
        this.colors = colors;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.index;
        DynamicScheme scheme = (DynamicScheme) obj;
        // Index 0 calls S; every other value, negative ones included, calls s0. A
        // non-DynamicScheme argument throws ClassCastException at the cast above.
        switch (i) {
            case 0:
                return MaterialDynamicColors.S(colors, scheme);
            default:
                return MaterialDynamicColors.s0(colors, scheme);
        }
    }
}
