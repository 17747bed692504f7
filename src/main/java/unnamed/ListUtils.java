package unnamed;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** The n-th element from the end (1 is the last). */
    public static Object getFromEnd(List list, int n) {
        return list.get(list.size() - n);
    }
}
