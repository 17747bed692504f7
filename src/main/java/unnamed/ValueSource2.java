/*
 * Lets a Subscriber2 of T, or of any supertype of T, subscribe.
 */
package unnamed;

public interface ValueSource2<T> {
    void subscribe(Subscriber2<? super T> subscriber);
}
