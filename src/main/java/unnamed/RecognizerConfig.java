/*
 * Bundles four suppliers: an id, a recognizer type, a count and a session. Only the functions are
 * stored, so each value is produced when a caller invokes its provider, not at construction.
 */
package unnamed;

import android.os.SystemClock;

import com.vallenix.android.zebraenglish.record.RecognizerType;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class RecognizerConfig {
    @NotNull public final Function0<String> idProvider;
    @NotNull public final Function0<RecognizerType> typeProvider;
    @NotNull public final Function0<Integer> countProvider;
    @NotNull public final Function0<RecognizerSession> sessionProvider;

    public RecognizerConfig(
            @NotNull Function0<String> idProvider,
            @NotNull Function0<? extends RecognizerType> typeProvider,
            @NotNull Function0<Integer> countProvider,
            @NotNull Function0<RecognizerSession> sessionProvider) {
        this.idProvider = idProvider;
        // The unchecked cast only drops the wildcard; each value the provider returns is still a
        // RecognizerType.
        this.typeProvider = (Function0<RecognizerType>) typeProvider;
        this.countProvider = countProvider;
        this.sessionProvider = sessionProvider;
        SystemClock.elapsedRealtime();
    }
}
