/*
 * Adapts one of two calls into a java.util.function.Function, picked by an int kind fixed at
 * construction. The stored target is passed as the first argument, and the applied value as the
 * second.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.TemperatureCache;

import java.util.function.Function;

public final class ColorFunctionAdapter implements Function {
    public final int kind;
    public final Object target;

    public ColorFunctionAdapter(Object dynamicColorFunction, int i) {
        this.kind = i;
        this.target = dynamicColorFunction;
    }

    @Override
    public final Object apply(Object obj) {
        // Only 0 selects the MaterialDynamicColors call, and any other kind, such as 1 or -3,
        // falls to TemperatureCache. A target or argument of the wrong type throws
        // ClassCastException.
        switch(this.kind) {
            case 0: {
                return MaterialDynamicColors.o(((MaterialDynamicColors) this.target), ((DynamicScheme) obj));
            }
            default: {
                return TemperatureCache.a(((TemperatureCache) this.target), ((Hct) obj));
            }
        }
    }
}
