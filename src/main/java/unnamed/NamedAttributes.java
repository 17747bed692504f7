package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public interface NamedAttributes {
    @NotNull
    String getName();

    /**
     * This is a concurrent map, so it rejects null keys and values.
     */
    @NotNull
    ConcurrentHashMap<String, String> getAttributes();
}
