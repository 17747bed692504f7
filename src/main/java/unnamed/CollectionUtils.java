/*
 * Turns mutable collections into read-only ones, picking the smallest read-only form for the size,
 * and tests collections for emptiness.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

public final class CollectionUtils {

    /** True for a null or empty collection. */
    public static boolean isEmpty(java.util.Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    @NotNull
    public static final List toReadOnlyList(@NotNull ArrayList arrayList) {
        int size = arrayList.size();
        if (size == 0) {
            return EmptyList.INSTANCE;
        }
        if (size != 1) {
            return Collections.unmodifiableList(new ArrayList(arrayList));
        }
        return Collections.singletonList(CollectionsKt.first(arrayList));
    }

    @NotNull
    public static final <K,V> Map<K,V> toReadOnlyMap(@NotNull Map<K,? extends V> map) {
        int size = map.size();
        if (size == 0) {
            return MapsKt.emptyMap();
        }
        if (size != 1) {
            return Collections.unmodifiableMap(new LinkedHashMap(map));
        }
        Map.Entry<K, ? extends V> entry = (Map.Entry<K, ? extends V>) CollectionsKt.first(map.entrySet());
        return Collections.singletonMap(entry.getKey(), entry.getValue());
    }
}
