/*
 * Receives entry-list changes, with an index and from and to entries, and results paired with a
 * nullable callback.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface NavigationCallback {

  public void onEntriesChanged(NavigationEntry from, int index, ArrayList entries, NavigationEntry to);

  public void onResult(@Nullable ValueCallback2 url, Object response);

}
