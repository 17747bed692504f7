/*
 * On every user refresh, asks the launch service API to upload active info, keeping no state of
 * its own.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zebra.biz.launch.LaunchServiceApi;

@StabilityInferred(parameters = 1)
public final class ActiveInfoUploader implements ActiveInfoTask {

    @Override
    public final void onRefreshUser() {
        LaunchServiceApi.INSTANCE.uploadActiveInfo();
    }
}
