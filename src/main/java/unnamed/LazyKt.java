package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LazyKt {

    static {
        // Checks whether java.lang.ClassValue can be loaded. Any Throwable becomes false rather
        // than failing class initialisation.
        Object result;
        try {
            result = Result.constructor_impl(Class.forName("java.lang.ClassValue"));
        } catch (Throwable th) {
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        if (Result.isSuccess_impl(result)) {
            result = Boolean.TRUE;
        }
        Object mapped = Result.constructor_impl(result);
        ((Boolean) (Result.isFailure_impl(mapped) ? Boolean.FALSE : mapped)).getClass();
    }

    @NotNull
    public static final ClassCache createLazy(@NotNull Function1 compute) {
        // compute must be non-null. Every call builds a new ClassCache.
        Intrinsics.checkNotNullParameter(compute, "compute");
        return new ClassCache(compute);
    }
}
