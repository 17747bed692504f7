/*
 * Maps a DynamicScheme to a color through one of three MaterialDynamicColors accessors chosen by
 * type, so each instance acts as a fixed scheme-to-color function. Types 0 and 1 pick their own
 * accessor, and every other value uses the third.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction5 implements Function {
    public final int type;

    public DynamicColorFunction5(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (i) {
            case 0:
                return MaterialDynamicColors.j(dynamicScheme);
            case 1:
                return MaterialDynamicColors.p1(dynamicScheme);
            default:
                return MaterialDynamicColors.S0(dynamicScheme);
        }
    }
}
