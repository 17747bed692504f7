/*
 * Recycle callback that empties a pooled List; any non-List target throws ClassCastException.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public final class ListClearer implements ObjectPools.RecycleCallback {

    @Override
    public final void clear2(@NonNull Object target) {
        ((List<?>) target).clear();
    }
}
