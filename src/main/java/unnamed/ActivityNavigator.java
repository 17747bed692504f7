/*
 * Declares two ways to open a page from a YtkActivity: one takes an optional
 * RecordPermissionCallback, the other an optional Function1 callback for the result.
 */
package unnamed;

import com.vallenix.android.zebraenglish.util.RecordPermissionCallback;
import com.zebra.android.common.base.YtkActivity;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ActivityNavigator {
    @DownloadMethodMarker
    void openPage(@NotNull YtkActivity activity, @Nullable RecordPermissionCallback callback);

    void openPageWithResult(@NotNull YtkActivity activity, @Nullable Function1 callback);
}
