/*
 * Sets the crash reporter's user id from the account session, unless reporting is disabled on the
 * device. When logged in it uses the user id. When the session is only loaded it uses the level.
 * Otherwise it uses "unlogin".
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.tencent.bugly.crashreport.CrashReport;
import com.zebra.android.common.util.DeviceUtils;
import com.zebra.service.account.AccountServiceApi;

@StabilityInferred(parameters = 1)
public final class CrashUserIdReporter implements UserIdUpdater {

    @Override
    public final void updateUserId() {
        String userId;
        if (!DeviceUtils.getInstance().isReportingDisabled()) {
            UserSession u = AccountServiceApi.INSTANCE.getUserLogic();
            if (u.isLoggedIn()) {
                userId = String.valueOf(u.getUserId());
            } else if (u.isLoaded()) {
                userId = String.valueOf(u.getLevel());
            } else {
                userId = "unlogin";
            }
            CrashReport.setUserId(userId);
        }
    }

    @Override
    public final void clearUserId() {
        if (!DeviceUtils.getInstance().isReportingDisabled()) {
            // Clearing reuses the same "unlogin" marker as the not-logged-in case.
            CrashReport.setUserId("unlogin");
        }
    }
}
