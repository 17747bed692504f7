package unnamed;

import java.util.LinkedList;

/** The URL handlers of a router, tried in the order they were added. */
public class LinkedListHolder<T> {
    public LinkedList items;
    public final LinkedList<NamedUrlHandler<T>> handlers = new LinkedList<>();
}
