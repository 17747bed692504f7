/*
 * Looks up a view by int id, typed by the caller; it may return null.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface ViewFinder {

    @Nullable
    <V extends View> V findViewById(int i);
}
