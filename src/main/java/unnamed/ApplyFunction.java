/*
 * Interface whose apply takes no arguments and returns an untyped Object.
 */
package unnamed;

public interface ApplyFunction<T, R> {
    Object apply();
}
