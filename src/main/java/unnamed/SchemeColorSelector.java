/*
 * Maps a DynamicScheme to a color with one of four static MaterialDynamicColors methods, chosen by
 * the fixed index.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorSelector implements Function {
    public final int index;

    public SchemeColorSelector(int index) {
        this.index = index;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int index = this.index;
        DynamicScheme scheme = (DynamicScheme) obj;
        // Indexes 0, 1 and 2 pick e2, o1 and f2; any other value, such as 3 or -1, falls to v0. A
        // non-DynamicScheme argument throws ClassCastException.
        switch (index) {
            case 0:
                return MaterialDynamicColors.e2(scheme);
            case 1:
                return MaterialDynamicColors.o1(scheme);
            case 2:
                return MaterialDynamicColors.f2(scheme);
            default:
                return MaterialDynamicColors.v0(scheme);
        }
    }
}
