/*
 * A generic interface over five input types and one result type, declaring no methods.
 */
package unnamed;

public interface Sextet<T1, T2, T3, T4, T5, R> {
}
