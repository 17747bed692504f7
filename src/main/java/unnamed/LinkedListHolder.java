package unnamed;

import java.util.LinkedList;

public class LinkedListHolder<T> {
    public LinkedList items;
}
