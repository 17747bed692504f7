package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Helpers for maps.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /**
     * The initial capacity of a hash map that holds expectedSize entries without growing.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) (expectedSize / 0.75f + 1.0f);
        return Integer.MAX_VALUE;
    }

    /**
     * The map's entries as pairs, in the map's order.
     */
    public static <K, V> List<Pair<K, V>> toList(Map<? extends K, ? extends V> map) {
        List<Pair<K, V>> list = new ArrayList<>(map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            list.add(new Pair<>(entry.getKey(), entry.getValue()));
        }
        return list;
    }
}
