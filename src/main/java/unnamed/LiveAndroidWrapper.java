package unnamed;

import android.app.Application;
import android.content.Context;

import java.io.File;

/**
 * The host's handle on the live-class library: the live service starts it in each process that shows
 * live rooms, hands it the storage directory and lets it clean up.
 */
public interface LiveAndroidWrapper {

    void initialize(Application application);

    void setStorageDir(Context context, File dir);

    void onCleanup();
}
