/*
 * Supplies a non-null view of type T.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewProvider<T extends View> {

    @NotNull
    T getView();
}
