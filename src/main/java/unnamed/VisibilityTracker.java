/*
 * Refreshes tracked content views that are ready and fully visible. One Rect is reused for every
 * visibility check.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

public final class VisibilityTracker {
    public final Rect visibleRect = new Rect();
    public final ArrayList visibilityItems = new ArrayList();

    public final void notifyVisibleItems() {
        for (ContentView contentView : (ArrayList<ContentView>) this.visibilityItems) {
            View view = contentView.getView();
            // Only items whose full height is on screen are refreshed
            if (contentView.isReady() && view.getGlobalVisibleRect(this.visibleRect) && this.visibleRect.height() >= view.getMeasuredHeight()) {
                contentView.refresh();
            }
        }
    }
}
