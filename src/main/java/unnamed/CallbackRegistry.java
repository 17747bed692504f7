/*
 * Builds, once at class loading, a name-to-instance map of activity lifecycle callback objects.
 * Entries come from direct construction, singleton instances and factory calls on service APIs.
 * Loading this class therefore also calls into those service APIs.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.android.zebraenglish.util.activitylifecycle.lifecycles.ActiveRecordCallbacks;
import com.vallenix.android.zebraenglish.util.activitylifecycle.lifecycles.FrogUploadCallbacks;
import com.vallenix.android.zebraenglish.util.activitylifecycle.lifecycles.LeakerActivityCallbacks;
import com.vallenix.android.zebraenglish.util.activitylifecycle.lifecycles.SyncCookiesCallbacks;
import com.vallenix.android.zebraenglish.util.hwmagic.HwMagicWindow;
import com.zebra.service.account.AccountServiceApi;
import com.zebra.service.crash.clean.CrashCleanServiceApi;
import com.zebra.service.predownload.PreDownloadServiceApi;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class CallbackRegistry {
    // Lifecycle callbacks keyed by name
    @NotNull
    public static final HashMap callbacks = new HashMap<>();

    static {
        // Keys are literal strings and several differ from their value's type; for example,
        // "UniLifecycleCallbacks" maps to an ActivityResumeTracker. Look entries up by these
        // strings.
        callbacks.put("ScreenRealDimenCallbacks", new ScreenRealDimenCallbacks());
        callbacks.put("ActiveRecordCallbacks", new ActiveRecordCallbacks());
        callbacks.put("FrogUploadCallbacks", new FrogUploadCallbacks());
        // Factory results are stored as returned. A null result becomes a null value under its
        // key.
        callbacks.put("WriteOffQueryCallbacks", AccountServiceApi.INSTANCE.createWriteOffQueryCallbacks());
        callbacks.put("UniLifecycleCallbacks", new ActivityResumeTracker());
        // Only this key is derived from a class's simple name, so renaming CommonActivityCallbacks
        // changes the key.
        callbacks.put(CommonActivityCallbacks.class.getSimpleName(), CommonActivityCallbacks.INSTANCE);
        callbacks.put("SaveFrogResourcesCallbacks", new MmkvCleanupHook());
        callbacks.put("CheckWebAppCallbacks", new CheckWebAppCallbacks());
        callbacks.put("BackgroundSwitchCallbacks", BackgroundSwitchCallbacks.INSTANCE);
        callbacks.put("PreDownloadLifecycleCallbacks", PreDownloadServiceApi.INSTANCE.getPreDownloaderLifecycle());
        callbacks.put("SyncCookiesCallbacks", new SyncCookiesCallbacks());
        callbacks.put("HwMagicWindow", new HwMagicWindow.ActivityCallbacks());
        callbacks.put("CrashCleanCallback", CrashCleanServiceApi.INSTANCE.getCrashCleanCallBack());
        callbacks.put("PageLoadSpeedCallbacks", new PageLoadSpeedCallbacks());
        callbacks.put("SdkInitLifecycleCallback", new SdkInitLifecycleCallback());
        callbacks.put("PageLifeCycleCallbacks", new PageLifeCycleCallbacks());
        callbacks.put("LeakerActivityCallbacks", LeakerActivityCallbacks.INSTANCE);
    }
}
