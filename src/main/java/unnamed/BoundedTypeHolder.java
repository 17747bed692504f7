/*
 * Empty generic holder whose type parameter must be a BoundedType subtype.
 */
package unnamed;

public final class BoundedTypeHolder<U extends BoundedType> {
}
