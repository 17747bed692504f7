package unnamed;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a start time plus a non-null attribute map and a non-null tag list.
 */
public interface MetricsSource {
    public long getStartTime();

    @NotNull
    public Map<String, String> getAttributes();

    @NotNull
    public List<String> getTags();

}
