/*
 * Declares a gateway that applies a ConfigRequest, logs and tracks events by string keys, and
 * creates a status check whose Function1-over-Continuation type is how Kotlin compiles a
 * suspending function returning Boolean.
 */
package unnamed;

import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConfigGateway {
    @NotNull
    Function1<Continuation<? super Boolean>, Object> createStatusCallback(@NotNull String str);

    @Nullable
    void applyConfig(@NotNull ConfigRequest configRequest);

    @NotNull
    EmptySet getEmptyList();

    void logEvent(@NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull String str4);

    void trackEvent(@NotNull String str);
}
