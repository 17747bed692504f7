/*
 * Shares one raw, data-free ResultHolder instance usable for any result type.
 */
package unnamed;

public final class EmptyResult<R> {

    public static final EmptyResultImpl EMPTY = new EmptyResultImpl<>();

    public static final class EmptyResultImpl<R> implements ResultHolder<R> {
    }
}
