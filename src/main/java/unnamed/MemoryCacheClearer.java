/*
 * Callback contract taking a view, named for clearing a memory cache.
 */
package unnamed;

import android.view.View;

public interface MemoryCacheClearer {
    void clearMomoryCache(View view);
}
