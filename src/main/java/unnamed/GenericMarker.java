/*
 * Empty final class carrying a type parameter but no members.
 */
package unnamed;

public final class GenericMarker<T> {
}
