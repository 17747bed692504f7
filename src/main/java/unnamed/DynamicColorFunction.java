/*
 * A Function whose kind picks which colour lookup runs on a DynamicScheme argument. Kinds 0 to 2
 * cast target to MaterialDynamicColors and call Z1, D or u with it. Every other kind casts target
 * to Hct and calls DynamicColor.a. If the target's type does not match its kind, the call fails
 * with ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    public final int kind;
    public final Object target;

    public DynamicColorFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.Z1((MaterialDynamicColors) this.target, (DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.D((MaterialDynamicColors) this.target, (DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.u((MaterialDynamicColors) this.target, (DynamicScheme) obj);
            default:
                return DynamicColor.a((Hct) this.target, (DynamicScheme) obj);
        }
    }
}
