/*
 * Adapts a Kotlin one-argument function to ValueMapper by passing each value to it and returning
 * its result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import kotlin.jvm.functions.Function1;

public final class FunctionPredicateAdapter implements ValueMapper {
    public final Function<?> predicate;

    public FunctionPredicateAdapter(Function<?> predicate) {
        this.predicate = predicate;
    }

    @Override
    public Object apply(Object obj) {
        // The cast throws ClassCastException unless the stored function is a Function1; a null
        // argument fails the check two lines down.
        Function1 function = (Function1) this.predicate;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return function.invoke(obj);
    }
}
