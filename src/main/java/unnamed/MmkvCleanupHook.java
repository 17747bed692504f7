/*
 * Each time the app returns to the foreground, reads the MMKV store from PagePoolStore and then
 * calls PagePoolStore.savePages; the activity passed in is only null-checked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class MmkvCleanupHook extends ActivityLifecycleAdapter {
    @Override
    public void onAppEnteredForeground(@NotNull Activity currentActivity) {
        Intrinsics.checkNotNullParameter(currentActivity, "currentActivity");
        MMKV mmkv = PagePoolStore.INSTANCE.getMmkv();
        PagePoolStore.INSTANCE.savePages();
    }
}
