/*
 * Copies cookies from the app's HTTP cookie store into the WebView cookie store, and optionally
 * into the web engine's store. getCookiesForDomain turns each stored HttpCookie whose domain
 * contains the given part into a "name=value; domain=..." line. syncCookiesToWebView clears the
 * WebView store and sets each line against the root URL. It also sets copies rewritten by the two
 * map methods, each under a root URL rewritten the same way. It then syncs, flushes, logs an event
 * and, if nativeSyncEnabled, repeats the same replay on the web engine's CookieManager.
 */
package unnamed;


import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.vallenix.android.network.cookie.CookieChildTag;
import com.vallenix.android.zebraenglish.log.SlsClog;
import com.zebra.android.common.util.DeviceUtils;
import com.zebra.lib.log.tags.BizTag;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CookieSyncHelper {
    /**
     * Off by default. When on, the same cookies are also replayed into the web engine's cookie store
     * after the WebView sync.
     */
    public static boolean nativeSyncEnabled = false;

    /**
     * removeAllCookie runs before the loop, so afterwards the WebView store holds only what this
     * loop sets from the app's cookie store.
     */
    public static void syncCookiesToWebView() {
        Forest logger = Logger.INSTANCE;
        Logger.createChildLogger(Logger.createBizTree(logger, BizTag.Account, null, 6), CookieChildTag.PERSISTENT_COOKIES_STORE.getTag())
                .info("syncCookieToWebView");
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);
        // Each line is set up to three times. First it goes in as is under the root URL. Then it
        // goes in with MAIN_DOMAIN replaced by brandgamma, under a root URL changed the same way.
        // On vendor devices it also goes in with brandalpha replaced by brandbeta, again under a
        // matching root URL.
        for (String cookie : getCookiesForDomain(CdnUrlSuffix.MAIN_DOMAIN)) {
            // Only the cookie name is logged, never its value
            int nameEnd = cookie.indexOf('=');
            Logger.createChildLogger(Logger.createBizTree(logger, BizTag.Account, null, 6), CookieChildTag.PERSISTENT_COOKIES_STORE.getTag())
                    .info("set cookie: " + (nameEnd >= 0 ? cookie.substring(0, nameEnd) : ""));
            cookieManager.setCookie(AppConfigs.getRootUrl(), cookie);
            String mapZensazoCookieDomain = mapZensazoCookieDomain(cookie);
            if (mapZensazoCookieDomain != null) {
                cookieManager.setCookie(StringsKt.replace(AppConfigs.getRootUrl(), CdnUrlSuffix.MAIN_DOMAIN, "brandgamma", false), mapZensazoCookieDomain);
            }
            if (DeviceUtils.isVendorDevice()) {
                String mapCretaCookieDomain = mapCretaCookieDomain(cookie);
                if (mapCretaCookieDomain != null) {
                    cookieManager.setCookie(StringsKt.replace(AppConfigs.getRootUrl(), "brandalpha", "brandbeta", false), mapCretaCookieDomain);
                }
            }
        }
        // Pushes the WebView changes through CookieSyncManager and flushes the web engine's store.
        // It then logs a web/cookieSync event whose newSync value is always the string false.
        CookieSyncManager.createInstance(AppUtils.getAppContext());
        CookieSyncManager.getInstance().sync();
        com.tencent.smtt.sdk.CookieManager.getInstance().flush();
        String newSync = String.valueOf(false);
        SlsClog lazy = SlsClog.Companion.getNowInstance();
        SlsClog.ClogHelper.INSTANCE.logEventToCategory("web/cookieSync", new Pair("newSync", newSync));
        if (nativeSyncEnabled) {
            com.tencent.smtt.sdk.CookieManager webEngineCookieManager = com.tencent.smtt.sdk.CookieManager.getInstance();
            // The web engine's store is cleared before the replay. The cookie list is fetched
            // again, so it reflects the store at this moment.
            webEngineCookieManager.removeAllCookie();
            webEngineCookieManager.setAcceptCookie(true);
            for (String cookie : getCookiesForDomain(CdnUrlSuffix.MAIN_DOMAIN)) {
                webEngineCookieManager.setCookie(AppConfigs.getRootUrl(), cookie);
                String mapZensazoCookieDomain2 = mapZensazoCookieDomain(cookie);
                if (mapZensazoCookieDomain2 != null) {
                    webEngineCookieManager.setCookie(StringsKt.replace(AppConfigs.getRootUrl(), CdnUrlSuffix.MAIN_DOMAIN, "brandgamma", false), mapZensazoCookieDomain2);
                }
                if (DeviceUtils.isVendorDevice()) {
                    String mapCretaCookieDomain2 = mapCretaCookieDomain(cookie);
                    if (mapCretaCookieDomain2 != null) {
                        webEngineCookieManager.setCookie(StringsKt.replace(AppConfigs.getRootUrl(), "brandalpha", "brandbeta", false), mapCretaCookieDomain2);
                    }
                }
            }
            com.tencent.smtt.sdk.CookieManager.getInstance().flush();
        }
    }

    /**
     * Returns null for a blank cookie or one without brandalpha. Otherwise it returns a copy with
     * every occurrence replaced by brandbeta, matched case-sensitively.
     */
    public static String mapCretaCookieDomain(String cookie) {
        if (NullSafeStringUtils.isBlank(cookie) || !StringsKt.contains(cookie, "brandalpha", false)) {
            return null;
        }
        return StringsKt.replace(cookie, "brandalpha", "brandbeta", false);
    }

    /**
     * Works like mapCretaCookieDomain but keys on MAIN_DOMAIN and replaces it with brandgamma; a
     * null result tells the caller to skip the extra set.
     */
    public static String mapZensazoCookieDomain(String cookie) {
        if (NullSafeStringUtils.isBlank(cookie) || !StringsKt.contains(cookie, CdnUrlSuffix.MAIN_DOMAIN, false)) {
            return null;
        }
        return StringsKt.replace(cookie, CdnUrlSuffix.MAIN_DOMAIN, "brandgamma", false);
    }

    @NotNull
    public static final List<String> getCookiesForDomain(@Nullable String domainPart) {
        if (domainPart == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList matchingCookies = new ArrayList();
        for (Object obj : CookieManagers.getInstance().getCookies()) {
            String domain = ((HttpCookie) obj).getDomain();
            if (StringsKt.contains(domain, domainPart, false)) {
                matchingCookies.add(obj);
            }
        }
        ArrayList cookieLines = new ArrayList(matchingCookies.size());
        Iterator it = matchingCookies.iterator();
        while (it.hasNext()) {
            HttpCookie httpCookie = (HttpCookie) it.next();
            cookieLines.add(httpCookie.getName() + "=" + httpCookie.getValue() + "; domain=" + httpCookie.getDomain());
        }
        return cookieLines;
    }
}
