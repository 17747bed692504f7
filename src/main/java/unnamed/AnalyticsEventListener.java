/*
 * Callback that receives one event as a map from string keys to values of any type.
 */
package unnamed;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface AnalyticsEventListener {
    void onEvent(@NotNull Map<String, ? extends Object> map);
}
