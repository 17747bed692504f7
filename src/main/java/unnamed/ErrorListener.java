/*
 * Callback with one method that receives a non-null error message.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ErrorListener {
    void onError(@NotNull String message);
}
