package unnamed;

/**
 * Predicate interface which can throw checked exception
 */
public interface ThrowingPredicate<T> {
    /**
     * Any exception, checked or not, propagates to whoever calls test.
     */
    boolean test(T t) throws Exception;
}
