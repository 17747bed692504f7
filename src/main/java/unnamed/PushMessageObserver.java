package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.engagelab.privates.common.observer.MTObserver;

/**
 * Watches the Aurora (EngageLab) push SDK's events once the channel registers; each event goes to
 * the push log.
 */
public final class PushMessageObserver extends MTObserver {
    @Override
    public void onEvent(Context context, int what, Bundle bundle) {
        SolarLog.logInfo("AuroraPushTarget", "onEvent:" + what + ", " + bundle);
    }
}
