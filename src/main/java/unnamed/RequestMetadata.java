package unnamed;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface RequestMetadata {
    long getTimestamp();

    @NotNull
    Map<String, String> getHeaders();

    /**
     * The path is returned as separate segments.
     */
    @NotNull
    List<String> getPathSegments();
}
