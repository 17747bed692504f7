/*
 * Builds ClassCache instances around a compute function. When the class is loaded, it first probes
 * whether java.lang.ClassValue can be found.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LazyKt {

    static {
        Object result;
        try {
            result = Class.forName("java.lang.ClassValue");
        } catch (Throwable th) {
            // A failed lookup is wrapped as a Result.Failure instead of propagating, so loading
            // this class does not fail where ClassValue is absent.
            result = ResultKt.createFailure(th);
        }
        if (!(result instanceof Result.Failure)) {
            // A successful lookup becomes TRUE, so the value is either TRUE or a failure, and a
            // failure maps to FALSE below.
            result = Boolean.TRUE;
        }
        Object mapped = result;
        ((Boolean) (mapped instanceof Result.Failure ? Boolean.FALSE : mapped)).getClass();
    }

    @NotNull
    public static final ClassCache createLazy(@NotNull Function1 compute) {
        Intrinsics.checkNotNullParameter(compute, "compute");
        // Each call builds a separate ClassCache around the given function.
        return new ClassCache(compute);
    }
}
