/*
 * Retrofit call adapter that reports the given parameterized type as the response body type and
 * wraps each Call in a RetrofitResultCall built with that same type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class SuccessTypeCallAdapter<R> implements CallAdapter {

    @NotNull
    public final ParameterizedType successType;

    public SuccessTypeCallAdapter(@NotNull ParameterizedType successType) {
        Intrinsics.checkNotNullParameter(successType, "successType");
        this.successType = successType;
    }

    @Override
    public final Object adapt(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Each adapt call makes a new wrapper around the given call. The adapter keeps only the
        // type, so one instance can serve many calls.
        return new RetrofitResultCall<>(call, successType);
    }

    @Override
    @NotNull
    public final Type responseType() {
        // Retrofit uses this type to choose the body converter, so it must match the type handed
        // to the wrapper.
        return successType;
    }
}
