/*
 * Receives the outcome of a profile request and updates ProfileHelper's shared loading flag and
 * its log. Errors and successes clear the flag. A cached result instead installs the profile in
 * UserManager and traces the account service's user id, leaving the flag as it was.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.zebraenglish.account.data.Profile;
import com.vallenix.android.zebraenglish.log.SlsClog;
import com.zebra.service.account.AccountServiceApi;

import kotlin.Pair;

public final class ProfileLoadCallback extends ApiRequestCallback {
    @Override
    public final void onError(@Nullable Throwable th) {
        ProfileHelper.logger().error(th);
        ProfileHelper.loading = false;
    }

    @Override
    public final void onSuccess(@Nullable Object obj) {
        Profile profile = (Profile) obj;
        ProfileHelper.loading = false;
        // profile may be null here, so the log falls back to the text "null".
        ProfileHelper.logger().info("onSuccess, name: %s", profile != null ? profile.getName() : "null");
    }

    @Override
    public final void onCache(@NonNull Object obj) {
        Profile profile = (Profile) obj;
        UserManager.getInstance().setProfile(profile);
        // The profile is read back from the account service rather than taken from the cached one,
        // so the traced id is whatever that service reports.
        Profile currentProfile = AccountServiceApi.INSTANCE.getUserLogic().getProfile();
        Number userId;
        if (currentProfile != null) {
            userId = currentProfile.getUserId();
        } else {
            userId = null;
        }
        // A missing profile or user id is traced as 0.
        Number resolvedUserId = userId == null ? Integer.valueOf(0) : userId;
        Pair[] pairs = new Pair[2];
        String userIdText = String.valueOf(resolvedUserId.intValue());
        pairs[0] = new Pair<>("profileUserId", userIdText);
        pairs[1] = new Pair<>("from", "ProfileHelper.loadProfileIfNeeded");
        SlsClog.Companion.log("/traceProfileUserId/setProfile", pairs);
        ProfileHelper.logger().info("cache, name: %s", profile.getName());
    }
}
