/*
 * Handles forced logout when the server rejects a session. AuthInterceptor inspects each OkHttp
 * response. On 401 it records a userLogout/401 event with the URL, path, headers without Cookie
 * and Authorization, and device and global ids. Unless the URL is a login or logout endpoint, it
 * then logs the user out while holding the lock on the shared INSTANCE. On 403 it compares the
 * userid cookie with the current user id and reports a mismatch. logoutLoggedIn and logoutLocally
 * each record a userLogout event with their own type code, then hand off to the v2 or the older
 * logout logic, as AccountServiceApi's flag selects.
 */
package unnamed;


import kotlin.text.StringsKt;
import com.vallenix.android.zebraenglish.log.SlsClog;
import com.zebra.account.logout.LogoutLogicParam;
import com.zebra.account.logout.LogoutType;
import com.zebra.lib.log.tags.BizTag;
import com.zebra.lib.log.tags.childtags.ChildTag;
import com.zebra.service.account.AccountServiceApi;

import java.io.IOException;

import kotlin.Pair;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
public final class LogoutHelper {
    @NotNull
    public static final LogoutHelper INSTANCE = new LogoutHelper();

    /**
     * Builds a new child logger on every call, under the Account biz tag with the login-expired
     * child tag.
     */
    public static LogFactory.PrefixedLogger getAccountLogger() {
        return LogFactory.createChildLogger(LogFactory.createBizTree(LogFactory.INSTANCE, BizTag.Account, null, 6), ChildTag.Account_LoginExpired.getTag());
    }

    /**
     * Used for trial logins and reported with type code "1004". Unlike logoutLoggedIn, the v2 call
     * passes an extra true argument, and the older path attaches a dialog to the top activity.
     */
    public static void logoutLocally() {
        getAccountLogger().verbose("logoutLocal");
        SlsClog clogHolder = SlsClog.Companion.getNowInstance();
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("type", "1004");
        String deviceId = String.valueOf(GlobalIdProvider.deviceId);
        pairs[1] = new Pair<>("ZEBRA_YFD_U", deviceId);
        String globalId = String.valueOf(GlobalIdProvider.globalId);
        pairs[2] = new Pair<>("ZEBRA_F", globalId);
        SlsClog.logEvent("event/userLogout", pairs);
        AccountServiceApi accountServiceApi = AccountServiceApi.INSTANCE;
        if (accountServiceApi.getUseLogoutLogicV2()) {
            accountServiceApi.getLogoutLogic2().logout(new LogoutLogicParam(ActivityStack.getInstance().getTopActivity(), LogoutType.HTTP_401, true));
        } else {
            accountServiceApi.getLogoutLogic().attachDialog(ActivityStack.getInstance().getTopActivity());
        }
    }

    /**
     * Used for full logins and reported with type code "1001". The older path shows the host
     * dialog with false and null.
     */
    public static void logoutLoggedIn() {
        getAccountLogger().verbose("logoutLoggedIn");
        SlsClog clogHolder = SlsClog.Companion.getNowInstance();
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("type", "1001");
        String deviceId = String.valueOf(GlobalIdProvider.deviceId);
        pairs[1] = new Pair<>("ZEBRA_YFD_U", deviceId);
        String globalId = String.valueOf(GlobalIdProvider.globalId);
        pairs[2] = new Pair<>("ZEBRA_F", globalId);
        SlsClog.logEvent("event/userLogout", pairs);
        AccountServiceApi accountServiceApi = AccountServiceApi.INSTANCE;
        if (accountServiceApi.getUseLogoutLogicV2()) {
            accountServiceApi.getLogoutLogic2().logout(new LogoutLogicParam(ActivityStack.getInstance().getTopActivity(), LogoutType.HTTP_401));
        } else {
            accountServiceApi.getLogoutLogic().showHostDialog(ActivityStack.getInstance().getTopActivity(), false, null);
        }
    }

    public static final class AuthInterceptor implements Interceptor {
        // Logs out on HTTP 401 (except for login/logout requests) and reports user id mismatches on HTTP 403.
        @Override
        @NotNull
        public final Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
            Intrinsics.checkNotNullParameter(chain, "chain");
            Request request = chain.request();
            // The response is passed on unchanged in every case; this interceptor only adds
            // logging and logout side effects.
            Response proceed = chain.proceed(request);
            if (proceed.code() == 401) {
                SlsClog clogHolder = SlsClog.Companion.getNowInstance();
                String url = request.url().toString();
                Pair urlPair = new Pair<>("requestUrl", url);
                String path = request.url().url().getPath();
                String pathValue = path == null ? "" : path;
                Pair pathPair = new Pair<>("requestUrlPath", pathValue);
                // Rebuilds the headers without Cookie and Authorization, so the logged header dump
                // never contains them.
                String headers = request.headers().newBuilder().removeAll("Cookie").removeAll("Authorization").build().toString();
                Pair headerPair = new Pair<>("requestHeader", headers);
                String deviceId = String.valueOf(GlobalIdProvider.deviceId);
                Pair deviceIdPair = new Pair<>("ZEBRA_YFD_U", deviceId);
                String globalId = String.valueOf(GlobalIdProvider.globalId);
                Pair globalIdPair = new Pair<>("ZEBRA_F", globalId);
                String cookie = request.header("cookie");
                // Only records whether a cookie header was present, as "[redacted]" or "", and
                // never its value.
                String cookieValue = cookie == null ? "" : "[redacted]";
                SlsClog.logEvent("event/userLogout/401", urlPair, pathPair, headerPair, deviceIdPair, globalIdPair, new Pair<>("cookie", cookieValue));
                LogoutHelper logoutHelper = LogoutHelper.INSTANCE;
                LogoutHelper.getAccountLogger().info("url:" + chain.request().url().url() + " userId:" + UserManager.getInstance().getUserId());
                // Matching is a case-sensitive substring test on the full URL. A logout URL does
                // nothing further, and login or trial-login URLs only write a verbose log line.
                if (!StringsKt.contains(request.url().toString(), "accounts/android/logout", false)) {
                    if (!StringsKt.contains(request.url().toString(), "accounts/android/trial/login", false)
                            && !StringsKt.contains(request.url().toString(), "accounts/android/login", false)) {
                        UserManager userManager = UserManager.getInstance();
                        // Checked before taking the lock and again inside it, where a full login
                        // takes precedence over a trial login. Concurrent 401 responses therefore
                        // run their logouts one at a time, and if neither state holds inside the
                        // lock nothing is done.
                        if (userManager.isLoggedIn() || userManager.isTrialLogin()) {
                            synchronized (logoutHelper) {
                                if (userManager.isLoggedIn()) {
                                    LogoutHelper.logoutLoggedIn();
                                } else if (userManager.isTrialLogin()) {
                                    LogoutHelper.logoutLocally();
                                }
                                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                            }
                        }
                    } else {
                        LogoutHelper.getAccountLogger().verbose("trial/login or login does not trigger 401");
                    }
                }
            } else if (proceed.code() == 403) {
                // Reads the cookie named "userid" to compare it with the signed-in user.
                String cId = CookieManagers.getInstance().getCookie("userid");
                String str = "HTTP 403 userId:" + UserManager.getInstance().getUserId() + " cId:" + cId + "," + request.url();
                Forest tree = Forest.INSTANCE;
                tree.tag("setUserId");
                tree.debug(str);
                // Compares as strings: a user id of 42 matches the cookie "42". A missing cookie
                // (null) never equals the id text, so it is always reported.
                if (!Intrinsics.areEqual(cId, String.valueOf(UserManager.getInstance().getUserId()))) {
                    SlsClog clogHolder = SlsClog.Companion.getNowInstance();
                    SlsClog.Companion.getNowInstance().getClass();
                    Intrinsics.checkNotNullParameter(str, "msg");
                    // Writes the mismatch text to clog under the key "message" with the setUserId
                    // tag.
                    SlsClog.ClogHelper.INSTANCE.getClogger().forKey(str, "message").i("setUserId");
                }
            }
            return proceed;
        }
    }
}
