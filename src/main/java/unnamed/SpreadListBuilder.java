/*
 * Gathers single elements and the contents of arrays, collections, iterables or iterators into one
 * list, in the order of the calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class SpreadListBuilder {
    public final ArrayList<Object> items;

    /**
     * initialCapacity is only the initial capacity; the list still grows past it.
     */
    public SpreadListBuilder(int initialCapacity) {
        this.items = new ArrayList<>(initialCapacity);
    }

    public final void add(Object element) {
        this.items.add(element);
    }

    /**
     * null adds nothing. For example, after add("x"), addAll(new String[]{"a", "b"}) leaves [x, a,
     * b].
     */
    public final void addAll(Object elements) {
        if (elements == null) {
            return;
        }
        // Primitive arrays such as int[] are not Object[], so they fall through to the exception.
        if (elements instanceof Object[]) {
            Object[] array = (Object[]) elements;
            // Capacity is reserved once for the whole array, and an empty array skips the work.
            if (array.length > 0) {
                this.items.ensureCapacity(this.items.size() + array.length);
                Collections.addAll(this.items, array);
            }
        } else if (elements instanceof Collection) {
            // Collection is tested before Iterable so that collections use the bulk addAll instead
            // of the element loop.
            this.items.addAll((Collection) elements);
        } else if (elements instanceof Iterable) {
            for (Object element : (Iterable) elements) {
                this.items.add(element);
            }
        } else if (elements instanceof Iterator) {
            Iterator it = (Iterator) elements;
            while (it.hasNext()) {
                this.items.add(it.next());
            }
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Don't know how to spread ");
            sb.append(elements.getClass());
            throw new UnsupportedOperationException(sb.toString());
        }
    }
}
