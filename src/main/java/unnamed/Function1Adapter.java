/*
 * Adapts a Kotlin Function1 to two interfaces. apply passes any object straight to the function.
 * The double-valued invoke, used by color-space transfer functions, goes through Rgb.c with the
 * wrapped function.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.jvm.functions.Function1;

public final class Function1Adapter implements DoubleFunction, ObjectFunction {
    public final Function1 function;

    public Function1Adapter(Function1 function) {
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        return this.function.invoke(value);
    }

    @Override
    public double invoke(double d) {
        return Rgb.c(this.function, d);
    }
}
