package unnamed;

/**
 * @param <T1> of 1st element.
 * @param <T2> of 2nd element.
 * @param <T3> of 3rd element.
 * @param <T4> of 4th element.
 * @param <T5> of 5th element.
 * @param <T6> of 6th element.
 * @param <T7> of 7th element.
 * @param <R> return value.
 */
public interface OctaTypeArgs<T1, T2, T3, T4, T5, T6, T7, R> {
}
