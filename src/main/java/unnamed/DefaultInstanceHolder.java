/*
 * Marker interface exposing a shared DEFAULT instance of its empty implementation.
 */
package unnamed;

public interface DefaultInstanceHolder {
    DefaultInstanceHolderImpl DEFAULT = new DefaultInstanceHolderImpl();
}
