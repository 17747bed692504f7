/*
 * Holds one shared Gson instance; Gson is thread-safe, so callers can reuse it freely.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class GsonHolder {

    @NotNull
    public static final Gson GSON = new Gson();
}
