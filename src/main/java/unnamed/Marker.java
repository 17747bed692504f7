/*
 * Generic interface with no members; only its type parameter T marks implementers.
 */
package unnamed;

public interface Marker<T> {
}
