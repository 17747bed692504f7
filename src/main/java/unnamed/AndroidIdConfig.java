package unnamed;

import androidx.annotation.NonNull;

/**
 * Where the app keeps the device's ANDROID_ID, and whether it is due to be read again.
 */
public interface AndroidIdConfig {
    @NonNull
    String getAndroidId();

    void saveAndroidId(@NonNull String androidId);

    boolean needsRefresh();
}
