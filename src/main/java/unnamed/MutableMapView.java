package unnamed;

import java.util.Map;

public interface MutableMapView<K, V> extends Map<K, V>, IterableMarker {
    /**
     * Returns Object, so callers must cast the snapshot to use it.
     */
    Object snapshot();
}
