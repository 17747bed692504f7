/*
 * Supplies a theme color integer resolved against the given Android context.
 */
package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ThemeColorProvider {
    int getThemeColor(@NotNull Context context);
}
