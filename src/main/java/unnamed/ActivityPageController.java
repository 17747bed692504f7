/*
 * Contract for a page tied to an ActivityBase that can be shown, hidden and released.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ActivityPageController {
    void show();

    void hide();

    void release();

    @NotNull
    ActivityBase getActivity();
}
