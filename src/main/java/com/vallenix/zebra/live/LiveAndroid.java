/*
 * init stores the host's Application and ISupports in static fields. The getters return whatever
 * init last stored, which is null before init has run. Nothing here checks that init ran, so init
 * has to come before any room reads getApplication or supports. A second init replaces both
 * values. The nested interfaces are what the host implements, and ISupports is the single object
 * through which the rooms reach host services.
 */
package com.vallenix.zebra.live;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.vallenix.zebra.live.frog.FrogLoggerFactory;

import java.net.CookieStore;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import kotlin.Pair;

import unnamed.LiveHttp;

/**
 * The live-class library's entry: the host app hands it the application and its supports (hosts,
 * user, analytics, routing), which the rooms read from here.
 */
public final class LiveAndroid {

    /**
     * Only init writes this field. It is static and not volatile, so reads rely on init having run
     * earlier on the same thread or before any reader.
     */
    private static Application application;
    // Public too: Kotlin callers read it as LiveAndroid.supports.
    public static ISupports supports;

    private LiveAndroid() {
    }

    /**
     * Overwrites both values on every call; neither argument is checked for null.
     */
    public static void init(Application app, ISupports hostSupports) {
        application = app;
        supports = hostSupports;
    }

    public static Application getApplication() {
        return application;
    }

    public static ISupports getSupports() {
        return supports;
    }

    /**
     * Why a courseware download failed.
     */
    public enum ErrorType {
        networkError,
        fileError,
        verifyError,
        unknownError,
    }

    /**
     * The courseware CDN hosts, tried in order.
     */
    public interface CDNSwitchConfig {
        List<String> getCDNHosts();

        String getCDNSuffix();
    }

    /**
     * Reports of the host's pre-download of live resources.
     */
    public interface PredownloadLogger {
    }

    /**
     * What the host app provides to the live rooms.
     */
    public interface ISupports {
        CDNSwitchConfig getCDNSwitchConfig();

        SSLSocketFactory getSSLSocketFactory();

        CookieStore getJaveNetCookieStore();

        void sendFrog(String eventKey, Pair<String, String>[] params);

        void sendNewFrog(String eventKey, Pair<String, String>[] params);

        boolean isTest();

        /**
         * pathArgs is varargs, so a call with only a path passes an empty array.
         */
        String getApiUrl(String path, Object... pathArgs);

        String getResourcesHost();

        String getServiceHost();

        String getSchedulerHost();

        String getCookieValueByName(String cookieName);

        long getSyncTime();

        String getHostVersion();

        int getHostProductId();

        String getDebugFrogService();

        String getLarkHost();

        void loadLibrary(String library);

        String getBrameniaDir();

        String getAppConfig(String key);

        FrogLoggerFactory.IFrogLoggerFactory getFrogFactory();

        String getAppVersion();

        /**
         * host is marked Nullable, so an implementation has to accept a call without a host.
         */
        void syncCookie(Context context, @Nullable String host);

        int getUserId();

        String getOriginUserid();

        String getPrimaryUserid();

        String getCurrentUserPhoneNumber();

        void launchFAQ(Activity activity, String courseName);

        void launchAudioHelpPage(Activity activity);

        void markEpisodeRead(int episodeId);

        int getProductId();

        void freezeDownloading();

        void restoreDownloading();

        void contactCustomService(Context context);

        boolean isActiveDownloading();

        /**
         * This is the only return value in ISupports marked Nullable. Callers must handle a host
         * that has no pre-download logger.
         */
        @Nullable
        PredownloadLogger getPredownloadLogger();

        LiveHttp.NetworkDelegate getNetworkDelegate();

        String getCurrentUser();

        /**
         * Hands navigation to the host: the url is opened from the given activity by the host's
         * own routing.
         */
        void route(Activity activity, String url);

        String getChannel();

        String genUserAgentString(String s);

        void removeCache(int episodeId);
    }
}
