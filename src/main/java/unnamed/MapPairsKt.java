/*
 * Turns a map into a list of key-value Pairs in the map's iteration order, returning the shared
 * EmptyList for no entries, a one-element list for one entry, and a presized ArrayList otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
public class MapPairsKt extends MapUtilsBase {
    @NotNull
    public static <K, V> List<Pair<K, V>> toPairs(@NotNull Map<? extends K, ? extends V> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        int size = map.size();
        if (size == 0) {
            return EmptyList.INSTANCE;
        }
        Iterator<? extends Map.Entry<? extends K, ? extends V>> it = map.entrySet().iterator();
        // Checked again so an entry iterator that yields nothing, even though size was nonzero,
        // still gives the empty list.
        if (!it.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Map.Entry<? extends K, ? extends V> next = it.next();
        if (!it.hasNext()) {
            return CommonHelper2.singletonList2(new Pair(next.getKey(), next.getValue()));
        }
        // The first pair is added before the loop because its entry was already taken from the
        // iterator; for example, {a=1, b=2} gives [(a, 1), (b, 2)].
        ArrayList arrayList = new ArrayList(size);
        arrayList.add(new Pair(next.getKey(), next.getValue()));
        do {
            Map.Entry<? extends K, ? extends V> next2 = it.next();
            arrayList.add(new Pair(next2.getKey(), next2.getValue()));
        } while (it.hasNext());
        return arrayList;
    }
}
