package unnamed;

import android.app.Application;
import android.content.Context;

import com.vallenix.android.zebraenglish.live.TutorSupports;
import com.vallenix.zebra.live.LiveAndroid;
import com.vallenix.zebra.live.common.disklrucache.TutorDiskCacheHelper;

import java.io.File;

/**
 * The one LiveAndroidWrapper of the process: it starts the live library with the application and the
 * app's TutorSupports (supports set before stay), keeps its data under the given directory, and clears data that
 * has expired.
 */
public final class LiveAndroidWrapperHolder {

    public static final LiveAndroidWrapper instance = new LiveAndroidWrapper() {
        @Override
        public void initialize(Application application) {
            LiveAndroid.init(application, LiveAndroid.getSupports() != null ? LiveAndroid.getSupports() : TutorSupports.getInstance());
        }

        @Override
        public void setStorageDir(Context context, File dir) {
            TutorDiskCacheHelper.setStorageDir(dir);
        }

        @Override
        public void onCleanup() {
            TutorDiskCacheHelper.clearExpiredData();
        }
    };

    private LiveAndroidWrapperHolder() {
    }
}
