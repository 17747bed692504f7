/*
 * Creates the default notification channel once per install, guarded by a boolean in the push
 * preferences, and runs as a Runnable. It reads the flag and returns if it is set. Otherwise it
 * builds the channel with a localized name, falling back to a fixed English name. It then writes
 * back whether creation happened.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class DefaultChannelCreator implements Runnable {
    public final PushChannelManager callback;
    public final Context context;

    public DefaultChannelCreator(PushChannelManager callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void run() {
        boolean z2;
        PushPreferences pushPreferences = PushPreferences.Holder.INSTANCE;
        SharedPreferences preferences = pushPreferences.getPreferences();
        boolean z3 = false;
        // With no preferences available, the flag counts as unset and the channel is attempted on
        // every run.
        if (preferences != null) {
            z2 = preferences.getBoolean("hasDefaultChannelCreated", false);
        } else {
            z2 = false;
        }
        if (z2) {
            return;
        }
        int i = PushStrings.system_default_channel;
        Context makeRtlSafeContext2 = this.context;
        String string = makeRtlSafeContext2.getString(i);
        if (TextUtils.isEmpty(string)) {
            string = "System Default Channel";
        }
        if (makeRtlSafeContext2 != null) {
            NotificationManager notificationManager = (NotificationManager) makeRtlSafeContext2.getSystemService("notification");
            if (notificationManager != null) {
                // createNotificationChannel requires API 26.
                notificationManager.createNotificationChannel(new NotificationChannel("Heytap PUSH", string, NotificationManager.IMPORTANCE_DEFAULT));
                z3 = true;
            }
        }
        SharedPreferences preferences2 = pushPreferences.getPreferences();
        if (preferences2 != null) {
            // Stores false when no NotificationManager was found, so a later run tries again.
            // commit() writes synchronously.
            preferences2.edit().putBoolean("hasDefaultChannelCreated", z3).commit();
        }
    }
}
