package unnamed;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The common log client's settings from the app (the log config's clogConfig): a start time, a
 * non-null attribute map and the hosts to upload to.
 */
public interface MetricsSource {
    public long getStartTime();

    @NotNull
    public Map<String, String> getAttributes();

    @NotNull
    public List<String> getHosts();

}
