package unnamed;

import androidx.annotation.AnyThread;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * observe may be called from any thread. Each callback returns an ObserverResult.
 */
public interface ValueObserver {
    @AnyThread
    void observe(@NotNull Function1<? super ObservedValue, ObserverResult> function1);
}
