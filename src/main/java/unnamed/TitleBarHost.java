/*
 * Lets a screen set its title text and an optional title bar item.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TitleBarHost {
    void setTitle(@NotNull String title);

    void setTitleBarItem(@Nullable VerifyParentCallback item);
}
