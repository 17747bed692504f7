/*
 * A Function from a DynamicScheme to the result of one MaterialDynamicColors static method, chosen
 * by kind: 0 gives t1, 1 gives U0, 2 gives v, and any other value, negative ones included, gives
 * W1.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeFunction implements Function {
    public final int kind;

    public DynamicSchemeFunction(int kind) {
        this.kind = kind;
    }

    public final Object apply(Object scheme) {
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.t1((DynamicScheme) scheme);
            case 1:
                return MaterialDynamicColors.U0((DynamicScheme) scheme);
            case 2:
                return MaterialDynamicColors.v((DynamicScheme) scheme);
            default:
                return MaterialDynamicColors.W1((DynamicScheme) scheme);
        }
    }
}
