package unnamed;

import com.tencent.mmkv.MMKV;
import com.zebra.android.lib.libCommon.LibCommonConfigManager;

import java.util.TimeZone;

/**
 * The user's time zone: the id the server gave, kept per user, and the process default when the
 * config lets the app change it. (The same as CommonHelper's setTimeZone and getTimeZoneStore,
 * which the login and logout use.)
 */
public final class UserTimeZone {
    private UserTimeZone() {
    }

    /** A null or empty id resets the default time zone. */
    public static void setTimeZone(String id) {
        if (id == null || id.length() == 0) {
            TimeZone.setDefault(null);
        } else if (LibCommonConfigManager.getConfig().getChangeDefaultTimeZone()) {
            TimeZone.setDefault(TimeZone.getTimeZone(id));
        }
        getTimeZoneStore().encode("zoneOffset", id);
    }

    public static MMKV getTimeZoneStore() {
        return MMKV.mmkvWithID("TimeZoneStore_" + LibCommonConfigManager.getConfig().getUserId());
    }
}
