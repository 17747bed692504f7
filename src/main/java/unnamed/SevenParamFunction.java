/*
 * Generic interface with seven type parameters and no methods, so it constrains implementers only
 * by type.
 */
package unnamed;

public interface SevenParamFunction<T1, T2, T3, T4, T5, T6, R> {
}
