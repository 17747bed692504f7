/*
 * Supplies the host app's side of the live module's support contract, as one lazily created shared
 * instance. `isTest` decides between test and production addresses, and edition checks pick which
 * host family to use within each mode. Cookie, user, config, version and logging queries are
 * passed on to the app's account, config, network and device services. Several callbacks do
 * nothing or return constants.
 */
package com.vallenix.android.zebraenglish.live;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.network.storage.NetworkStore;
import com.vallenix.android.zebraenglish.account.data.Profile;
import com.vallenix.android.zebraenglish.frog.FrogEventLogger;
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter;
import com.vallenix.zebra.live.LiveAndroid;
import com.vallenix.zebra.live.frog.FrogLoggerFactory;
import com.vallenix.zebra.live.frog.IFrogLogger;
import com.zebra.android.common.util.DeviceUtils;
import com.zebra.service.account.AccountServiceApi;
import com.zebra.service.config.ConfigServiceApi;

import java.io.File;
import java.net.CookieStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import kotlin.Pair;

import unnamed.CdnUrlSuffix;
import unnamed.CookieManagers;
import unnamed.DeviceInfoUtil;
import unnamed.FrogLogKt;
import unnamed.JsonDecoder;
import unnamed.LiveHttp;
import unnamed.PredownloadLoggers;
import unnamed.UserSession;
import unnamed.AppInfo;

public final class TutorSupports implements LiveAndroid.ISupports {

    /**
     * Stays null until the first call to `getInstance` creates it.
     */
    public static TutorSupports instance;

    /**
     * One CDN config object per instance; `getCDNSwitchConfig` returns this same object every
     * time.
     */
    public final CdnSwitchConfigImpl cdnSwitchConfig = new CdnSwitchConfigImpl();

    @Override
    public final LiveAndroid.CDNSwitchConfig getCDNSwitchConfig() {
        return cdnSwitchConfig;
    }

    public static TutorSupports getInstance() {
        // The unlocked check avoids locking once the instance exists; the check inside the lock
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (TutorSupports.class) {
                if (instance == null) {
                    instance = new TutorSupports();
                }
            }
        }
        return instance;
    }

    @Override
    public final SSLSocketFactory getSSLSocketFactory() {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    @Override
    public final CookieStore getJaveNetCookieStore() {
        return CookieManagers.getInstance();
    }

    @Override
    public final void sendFrog(String eventKey, Pair<String, String>[] params) {
        // A null parameter array, or an event key that is null or empty, drops the event without
        // logging anything.
        if (params == null || TextUtils.isEmpty(eventKey)) {
            return;
        }
        // The Eva app records the event through URL tracking with a time of 0; every other app
        // goes through the event logger.
        if (DeviceUtils.isEvaApp()) {
            FrogLogKt.trackUrl(eventKey, 0L, params);
        } else {
            FrogEventLogger.logEvent(eventKey, params);
        }
    }

    @Override
    public final void sendNewFrog(String eventKey, Pair<String, String>[] params) {
        if (params == null || TextUtils.isEmpty(eventKey)) {
            return;
        }
        // Unlike `sendFrog`, there is no app check here: every app uses URL tracking with the
        // default time.
        FrogLogKt.trackUrlWithDefaultTime(eventKey, params);
    }

    @Override
    public final boolean isTest() {
        // Test mode needs both a non-online config and no force-online flag. For example, a
        // non-online config with force-online set returns false, so the production hosts are used.
        if (DeviceUtils.getInstance().getConfig().isNotOnline()) {
            if (!DeviceUtils.isForceOnline()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getApiUrl(String path, Object... pathArgs) {
        return null;
    }

    @Override
    public final String getResourcesHost() {
        // The production resource host is built exactly like the third entry of the CDN host list,
        // so it matches one of those hosts.
        return isTest() ? "https://img-pub-test.storage.example" : ("https://img-pub" + CdnUrlSuffix.get());
    }

    /**
     * 测试环境返回测试服务地址，正式环境返回线上服务地址
     */
    @Override
    public final String getServiceHost() {
        // Editions are checked in a fixed order (India, then global, then Eva, then the default),
        // so a device that matches more than one flag gets the first match; production mode uses
        // the same order.
        if (isTest()) {
            if (DeviceUtils.isIndiaEdition()) {
                return "https://conan-india.beta-test.example";
            } else if (DeviceUtils.isGlobalEdition()) {
                return "https://conan.beta-test.example";
            } else if (DeviceUtils.isEvaApp()) {
                return "https://eva.alpha-test.example";
            } else {
                return "https://conan.alpha-test.example";
            }
        } else {
            if (DeviceUtils.isIndiaEdition()) {
                return "https://conan-india.beta.example";
            } else if (DeviceUtils.isGlobalEdition()) {
                return "https://conan.beta.example";
            } else if (DeviceUtils.isEvaApp()) {
                return "https://bxm.alpha.example";
            } else {
                return "https://conan.alpha.example";
            }
        }
    }

    @Override
    public final String getSchedulerHost() {
        if (isTest()) {
            return DeviceUtils.isOverseas() ? "https://ke.beta-test.example" : "https://ke.alpha-test.example";
        }
        // In production, devices that are not overseas get an empty string, not null.
        return DeviceUtils.isOverseas() ? "https://live.beta.example" : "";
    }

    @Override
    public final String getCookieValueByName(String cookieName) {
        return CookieManagers.getInstance().getCookieValueByName(cookieName);
    }

    @Override
    public final long getSyncTime() {
        // Returns the server time kept by the network store, not the device clock.
        return NetworkStore.getInstance().getServerTime();
    }

    @Override
    public final String getHostVersion() {
        return "1";
    }

    @Override
    public final int getHostProductId() {
        // Uses `getProductId`, so both methods report the same product id from the device config.
        return getProductId();
    }

    @Override
    public final String getDebugFrogService() {
        // Uses the same test/overseas split as `getSchedulerHost`, and all four addresses use
        // plain http.
        if (isTest()) {
            return DeviceUtils.isOverseas() ? "http://ke.beta-test.example/tutor-log-collector/android/real-time-logs" : "http://ke.alpha-test.example/tutor-log-collector/android/real-time-logs";
        }

        return DeviceUtils.isOverseas() ? "http://www.beta.example/tutor-log-collector/android/real-time-logs" : "http://www.alpha.example/tutor-log-collector/android/real-time-logs";
    }

    @Override
    public final String getLarkHost() {
        // Only overseas devices get a host, chosen by test mode; every other device gets an empty
        // string.
        if (DeviceUtils.isOverseas()) {
            return isTest() ? "https://larkv2-test.gamma.example" : "https://lark.delta.example";
        }
        return "";
    }

    @Override
    public final void loadLibrary(String library) {
        System.loadLibrary(library);
    }

    @Override
    public final String getBrameniaDir() {
        // Builds an absolute path to a `download` subfolder of the app's store directory; the
        // folder is not created here.
        return new File(AppInfo.getStoreDir(), "download").getAbsolutePath();
    }

    @Override
    public final String getAppConfig(String key) {
        // A key with no configured value returns an empty string.
        return ConfigServiceApi.INSTANCE.getSwitchManager().getString(key, "");
    }


    @Override
    public final FrogLoggerFactory.IFrogLoggerFactory getFrogFactory() {
        // Each call returns a new factory, and each logger it creates uses the requested name as
        // its tag.
        return new FrogLoggerFactory.IFrogLoggerFactory() {
            @Override
            public IFrogLogger getFrogLogger(String name) {
                return new PrefixedFrogLogger(name);
            }
        };
    }

    @Override
    public final String getAppVersion() {
        // The version name is cached in a static field, so the package lookup only runs while that
        // field is empty; a failed lookup leaves it empty, and the next call tries again.
        if (DeviceInfoUtil.versionName.length() == 0) {
            // AppInfo logs a failed lookup and answers null.
            PackageInfo packageInfo = AppInfo.getPackageInfo2();
            if (packageInfo != null) {
                DeviceInfoUtil.versionName = packageInfo.versionName;
            }
        }
        return DeviceInfoUtil.versionName;
    }

    @Override
    public final void syncCookie(Context context, @Nullable String host) {
        //ignore
    }

    @Override
    public final int getUserId() {
        return AccountServiceApi.INSTANCE.getUserLogic().getUserId();
    }

    @Override
    @NonNull
    public final String getOriginUserid() {
        UserSession userSession = AccountServiceApi.INSTANCE.getUserLogic();
        // If there is no current user, or the id is zero or negative, the method returns an empty
        // string so the result is never null.
        if (userSession.getUser() != null) {
            int originUserId = userSession.getUser().getOriginUserId();
            if (originUserId > 0) {
                return String.valueOf(originUserId);
            }
        }

        return "";
    }

    @Override
    @NonNull
    public final String getPrimaryUserid() {
        UserSession userSession = AccountServiceApi.INSTANCE.getUserLogic();
        if (userSession.getUser() != null) {
            // Same rule as `getOriginUserid`: a missing user or an id of zero or less gives an
            // empty string.
            int primarySubUserId = userSession.getUser().getPrimarySubUserId();
            if (primarySubUserId > 0) {
                return String.valueOf(primarySubUserId);
            }
        }

        return "";
    }

    @Override
    @Nullable
    public final String getCurrentUserPhoneNumber() {
        return AccountServiceApi.INSTANCE.getUserLogic().getPhone();
    }

    @Override
    public final void launchFAQ(Activity activity, String courseName) {

    }

    @Override
    public final void launchAudioHelpPage(Activity activity) {

    }

    @Override
    public final void markEpisodeRead(int episodeId) {

    }

    @Override
    public final int getProductId() {
        return DeviceUtils.getInstance().getConfig().getProductId();
    }

    @Override
    public final void freezeDownloading() {

    }

    @Override
    public final void restoreDownloading() {

    }

    @Override
    public final void contactCustomService(Context context) {

    }

    @Override
    public final boolean isActiveDownloading() {
        // Always reports that downloading is active, whatever `freezeDownloading` or
        // `restoreDownloading` were called with.
        return true;
    }

    @Override
    @Nullable
    public final LiveAndroid.PredownloadLogger getPredownloadLogger() {
        // May return null, as the annotation allows, when no predownload logger has been set.
        return PredownloadLoggers.instance;
    }

    @Override
    public final LiveHttp.NetworkDelegate getNetworkDelegate() {
        // Each call creates a new delegate; none is shared between callers.
        return new LiveHttp.HostNetworkDelegate();
    }

    @Override
    public final String getCurrentUser() {
        Profile user = AccountServiceApi.INSTANCE.getUserLogic().getProfile();
        // The profile is serialized to JSON; when no profile is loaded, the result is null.
        return user == null ? null : JsonDecoder.toJson(user);
    }

    @Override
    public final void route(Activity activity, String url) {
        // Routing goes through the shared router instance using the native URL.
        ZebraActivityRouter.routerInstance.routeNativeUrl(url);
    }

    @Override
    public final String getChannel() {
        return "default";
    }

    @Override
    public final String genUserAgentString(String s) {
        // Returns the given user agent unchanged.
        return s;
    }

    @Override
    public final void removeCache(int epid) {
    }
}
