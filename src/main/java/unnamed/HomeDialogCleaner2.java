/*
 * Logout listener whose clearDialogs empties the static home dialog cache in HomeDialogHelper,
 * removing every cached entry.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zebra.pedia.home.service.internal.HomeDialogHelper;

@StabilityInferred(parameters = 1)
public final class HomeDialogCleaner2 implements UserLogoutListener {
    @Override
    public final void clearDialogs() {
        HomeDialogHelper.dialogCache.clear();
    }
}
