/*
 * Callbacks to set up, and later tear down, a sticky header view.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface StickyHeaderCallback {
   void setupStickyHeaderView(@NotNull View stickyView);

   void teardownStickyHeaderView(@NotNull View stickyView);
}
