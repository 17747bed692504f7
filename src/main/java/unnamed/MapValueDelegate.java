/*
 * Read-only property delegate that returns the entry of the owning collection's items at this
 * slot's index; thisRef must be an AbstractItemCollection, or the cast throws.
 */
package unnamed;

public final class MapValueDelegate<K, V, T extends V> extends AbstractItemCollection.Slot<K, V, T> implements ReadOnlyProperty {

    @Override
    public final Object getValue(Object thisRef, KProperty property) {
        AbstractItemCollection collection = (AbstractItemCollection) thisRef;
        return collection.getItems().get(index);
    }

    public MapValueDelegate(int index) {
        super(index);
    }
}
