package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.engagelab.privates.common.observer.MTObserver;

/**
 * Watches the Aurora push SDK's events, which go to the log.
 */
public final class PushMessageObserver extends MTObserver {
    @Override
    public void onEvent(Context context, int what, Bundle bundle) {
        SolarLogger.logDebug("AuroraPushTarget", "event " + what + ": " + bundle);
    }
}
