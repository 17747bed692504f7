/*
 * A contract for testing whether a Uri can be handled and for keeping a pending Uri, which may be
 * null.
 */
package unnamed;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UriHandler {
    boolean canHandleUri(@NotNull Uri uri);
    void setPendingUri(@Nullable Uri uri);
    boolean hasPendingUri();
}
