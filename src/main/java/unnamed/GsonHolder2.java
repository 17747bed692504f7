/*
 * Shares one Gson instance with default settings across all callers.
 */
package unnamed;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

public final class GsonHolder2 {
    @NotNull
    public static final Gson GSON = new Gson();
}
