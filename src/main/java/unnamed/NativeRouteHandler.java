package unnamed;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Opens the screen of a native URL ("native://path?query"). The router loads every handler
 * registered for this type and sends a URL to the handler whose patterns match its path.
 */
public interface NativeRouteHandler {
    /** The native paths this handler opens. */
    @NotNull
    String[] getValidNativePatterns();

    /**
     * Opens path with its decoded query parameters; extra is what the caller handed the router.
     * True when the URL was handled.
     */
    boolean route(@NotNull String path, @NotNull Map<String, String> params, @Nullable Object extra);
}
