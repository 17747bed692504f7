/*
 * Holds one WindowInfoTrackerCallbackAdapter in a final field set by the constructor and adds no
 * behaviour of its own.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter;

// Wrapper class for WindowInfoTrackerCallbackAdapter
public final class WindowInfoHolder {
    @NonNull
    public final WindowInfoTrackerCallbackAdapter windowInfoAdapter;

    public WindowInfoHolder(@NonNull WindowInfoTrackerCallbackAdapter windowInfoAdapter) {
        this.windowInfoAdapter = windowInfoAdapter;
    }
}
