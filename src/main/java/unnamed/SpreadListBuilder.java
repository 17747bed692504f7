package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class SpreadListBuilder {
    public final ArrayList<Object> items;

    /**
     * i is only the initial capacity; the list still grows past it.
     */
    public SpreadListBuilder(int i) {
        this.items = new ArrayList<>(i);
    }

    public final void add(Object obj) {
        this.items.add(obj);
    }

    /**
     * Null is ignored. Arrays, collections, other iterables and iterators are spread, and
     * Collection is checked before Iterable so its bulk addAll is used. An iterator is exhausted.
     * Any other type throws UnsupportedOperationException.
     */
    public final void addAll(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof Object[]) {
            Object[] objArr = (Object[]) obj;
            if (objArr.length > 0) {
                // Pre-sizes the list once so adding a large array causes no repeated growth.
                this.items.ensureCapacity(this.items.size() + objArr.length);
                Collections.addAll(this.items, objArr);
            }
        } else if (obj instanceof Collection) {
            this.items.addAll((Collection) obj);
        } else if (obj instanceof Iterable) {
            for (Object add : (Iterable) obj) {
                this.items.add(add);
            }
        } else if (obj instanceof Iterator) {
            Iterator it = (Iterator) obj;
            while (it.hasNext()) {
                this.items.add(it.next());
            }
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Don't know how to spread ");
            sb.append(obj.getClass());
            throw new UnsupportedOperationException(sb.toString());
        }
    }
}
