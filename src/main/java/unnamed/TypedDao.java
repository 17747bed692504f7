/*
 * Extends StreamObserver of T without adding members.
 */
package unnamed;

public interface TypedDao<T> extends StreamObserver<T> {

}
