/*
 * When the app goes to the background, calls the account API's writeOff endpoint for the logged-in
 * user and logs the user out if the server answers 401 or 404. onAppEnteredBackground starts each
 * round by resetting retryCount. A null success body or any other error calls requestWriteOff
 * again. Both paths draw on that one counter, so a round makes at most four requests.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.network.data.ApiCall;
import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.android.zebraenglish.account.AccountApi;
import com.vallenix.android.zebraenglish.log.SlsClog;
import com.zebra.account.logout.LogoutLogicParam;
import com.zebra.account.logout.LogoutType;
import com.zebra.android.common.base.YtkActivity;
import com.zebra.android.common.model.User;
import com.zebra.service.account.AccountServiceApi;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountWriteOffChecker extends ActivityLifecycleAdapter {

    /**
     * Retries made in the current background round. Read and bumped by both callbacks, and reset
     * only in onAppEnteredBackground.
     */
    public int retryCount;

    @Override
    public final void onAppEnteredBackground(@NotNull Activity currentActivity) {
        // Reset before the first request so every background round gets a fresh budget of three
        // retries.
        retryCount = 0;
        requestWriteOff();
    }

    public final void requestWriteOff() {
        // Without a logged-in user there is no id to send. This check also ends a retry chain once
        // the user has been logged out.
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        // Sends the current user id and the installed versionName. A non-null User result ends the
        // round with nothing more done.
        new ApiCall<User>(AccountApi.INSTANCE.getService()
                .writeOff(UserManager.getInstance().getUserId(), AppInfo.getPackageInfo2().versionName))
                .call(null, new ApiRequestCallback<User>() {
                    @Override
                    public final void onSuccess(User result) {
                        if (result == null) {
                            getWriteOffLogger(AccountWriteOffChecker.this).debug("onFailed result null");
                            // Post-increment compares the old value: 0, 1 and 2 pass and 3 fails,
                            // so at most three retries follow the first attempt.
                            if (retryCount++ < 3) {
                                getWriteOffLogger(AccountWriteOffChecker.this).debug("retry");
                                requestWriteOff();
                            }
                        }
                    }

                    @Override
                    public final void onError(@Nullable Throwable e) {
                        // A 401 or 404 status leads to a logout and never to a retry, since this
                        // branch returns.
                        if (e instanceof HttpStatusException && (((HttpStatusException) e).getStatusCode() == 404 || ((HttpStatusException) e).getStatusCode() == 401)) {
                            // Skips the logout if the user is no longer logged in by the time the
                            // error arrives.
                            if (UserManager.getInstance().isLoggedIn()) {
                                SlsClog.Companion.log("event/userLogout", new Pair[]{new Pair<>("type", "1000"), new Pair<>("ZEBRA_YFD_U", String.valueOf(GlobalIdProvider.deviceId)), new Pair<>("ZEBRA_F", String.valueOf(GlobalIdProvider.globalId))});
                                getWriteOffLogger(AccountWriteOffChecker.this).debug("logoutUser");
                                // The logout is shown on whatever activity tops the stack, not on
                                // the activity passed to onAppEnteredBackground.
                                final YtkActivity activity = ActivityStack.getInstance().getTopActivity();
                                if (AccountServiceApi.INSTANCE.getUseLogoutLogicV2()) {
                                    AccountServiceApi.INSTANCE.getLogoutLogic2().logout(new LogoutLogicParam(activity, LogoutType.ACCOUNT_CANCELLATION));
                                } else {
                                    AccountLogoutManager.getInstance().showHostDialog(activity, false, null);
                                }
                            }
                            return;
                        }
                        // Every other error lands here, including failures that are not HTTP
                        // status errors.
                        getWriteOffLogger(AccountWriteOffChecker.this).error("Write off failed!");
                        if (retryCount++ < 3) {
                            getWriteOffLogger(AccountWriteOffChecker.this).debug("retry");
                            requestWriteOff();
                        }
                    }
                });

    }

    /**
     * Ignores its argument. Sets the tag on the shared TreeLogger.tree on each call and returns
     * that same instance.
     */
    public static final TreeLogger.LogTree getWriteOffLogger(AccountWriteOffChecker checker) {
        TreeLogger.LogTree logger = TreeLogger.tree;
        logger.tag("WriteOffQueryCallbacks");
        return logger;
    }

}
