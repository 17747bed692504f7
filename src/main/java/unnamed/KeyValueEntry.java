package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An entry with a key and its named values.
 */
public class KeyValueEntry implements Entry {
    public final String key;
    public final Map values;

    public KeyValueEntry(String key, Map values) {
        this.key = key;
        this.values = values == null ? new LinkedHashMap() : values;
    }
}
