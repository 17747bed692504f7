package unnamed;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Carp's settings from the app (the log config's carpConfig): the hosts to upload to and the
 * params that every event carries.
 */
public interface RequestMetadata {
    long getTimestamp();

    @NotNull
    Map<String, String> getExtraParams();

    @NotNull
    List<String> getHosts();
}
