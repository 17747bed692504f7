package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * The result passed to onResult may be null, so implementations must handle that.
 */
public interface ResultCallback4<T> {

    /**
     * Gives the result
     *
     * @param result result info
     */
    void onResult(@Nullable T result);
}
