/*
 * When the class first loads, creates a main-thread Handler and registers a
 * RotationSettingObserver on the system accelerometer_rotation setting, so the observer hears
 * about changes to that setting through the main handler.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.vallenix.android.zebraenglish.util.orientation.RotationSettingObserver;

import org.jetbrains.annotations.Nullable;

public final class OrientationManager {
	@Nullable
	public static final Handler mainHandler;
	@Nullable
	public static final RotationSettingObserver orientationListener;

	static {
		Looper mainLooper = Looper.getMainLooper();
		mainHandler = new Handler(mainLooper);
		Handler handler = mainHandler;
		if (handler != null) {
			orientationListener = new RotationSettingObserver(handler);
			// The app context must be available when this class first loads.
			ContentResolver contentResolver = AppContextUtils.getAppContext().getContentResolver();
			Uri uriFor = Settings.System.getUriFor("accelerometer_rotation");
			RotationSettingObserver observer = orientationListener;
			if (observer != null) {
				// false limits notifications to this exact setting URI and excludes URIs below it.
				contentResolver.registerContentObserver(uriFor, false, observer);
			}
		} else {
			orientationListener = null;
		}
	}
}
