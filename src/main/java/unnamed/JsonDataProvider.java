/*
 * Supplies an optional JSON object; callers must handle a null result.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface JsonDataProvider {
    @Nullable
    JSONObject getJsonData();
}
