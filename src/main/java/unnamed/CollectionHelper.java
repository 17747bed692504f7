package unnamed;

import java.util.ArrayList;
import java.util.List;

/** List helpers of the share sheets. */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    /** A changeable list that holds the one element. */
    public static <T> List<T> singletonList(T element) {
        List<T> list = new ArrayList<>(1);
        list.add(element);
        return list;
    }
}
