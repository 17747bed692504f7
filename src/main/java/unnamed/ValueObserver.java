package unnamed;

import androidx.annotation.AnyThread;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * observe may be called from any thread. Each callback builds the event to send from the
 * ClientContext of the moment, or null.
 */
public interface ValueObserver {
    @AnyThread
    void observe(@NotNull Function1<? super ClientContext, RawEvent> function1);
}
