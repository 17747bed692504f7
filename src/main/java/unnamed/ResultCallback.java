/*
 * Callback invoked with a single ResultData argument.
 */
package unnamed;

public interface ResultCallback {
    void onResult(final ResultData resultData);
}
