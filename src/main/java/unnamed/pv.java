/*
 * Iterable helpers. D returns the size of a Collection and otherwise the given default, which
 * suits presizing a list. E builds one ArrayList by passing each inner Iterable of an Iterable of
 * Iterables to sv.I.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public class pv extends ov {
    public static <T> int D(@NotNull Iterable<? extends T> iterable, int defaultSize) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    @NotNull
    public static ArrayList E(@NotNull Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        ArrayList list = new ArrayList<>();
        for (Iterable element : (Iterable<Iterable>) iterable) {
            sv.I(list, element);
        }
        return list;
    }
}
