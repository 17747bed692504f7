/*
 * Builds the user identity attached to tracker events. getUser fills the shared DEFAULT instance
 * and returns a copy, so callers can change their copy without touching the shared one.
 */
package unnamed;

import android.text.TextUtils;

import com.xingin.xhssharesdk.XhsSdkInject;
import com.xingin.xhssharesdk.core.XhsShareSdk;

public final class TrackerEventUser implements Cloneable {
    public static final TrackerEventUser DEFAULT = new TrackerEventUser();
    public String userId;
    public String userGroupId;

    public static TrackerEventUser getUser() {
        TrackerEventUser trackerEventUser = DEFAULT;
        try {
            XhsTracker.instance.config.getClass();
            // XhsShareSdk.b is filled only when empty: with the SDK uid when that is non-empty,
            // otherwise with the current time in milliseconds as text. Later calls reuse its value
            // as userId.
            if (TextUtils.isEmpty(XhsShareSdk.b)) {
                StringBuilder sb = new StringBuilder();
                sb.append(!TextUtils.isEmpty(XhsSdkInject.getUid()) ? XhsSdkInject.getUid() : Long.valueOf(System.currentTimeMillis()));
                XhsShareSdk.b = sb.toString();
            }
            trackerEventUser.userId = XhsShareSdk.b;
            XhsTracker.instance.config.getClass();
            trackerEventUser.userGroupId = "";
            return (TrackerEventUser) trackerEventUser.clone();
        } catch (CloneNotSupportedException e) {
            // If cloning fails, the shared instance itself is returned.
            return trackerEventUser;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TrackerEventUser{userId='");
        sb.append(this.userId);
        sb.append("', userGroupId='");
        return LogFormatter.appendAll(sb, this.userGroupId, "'}");
    }
}
