/*
 * Empty generic interface with two type parameters, T and D, and no members.
 */
package unnamed;

public interface TypedContainer<T, D> {


}
