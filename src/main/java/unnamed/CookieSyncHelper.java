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

    public static void syncCookiesToWebView() {
        Forest logger = Logger.INSTANCE;
        Logger.createChildLogger(Logger.createBizTree(logger, BizTag.Account, null, 6), CookieChildTag.PERSISTENT_COOKIES_STORE.getTag())
                .info("syncCookieToWebView");
        CookieManager instance = CookieManager.getInstance();
        // Every WebView cookie is cleared first, so the WebView keeps only the cookies re-added
        // below.
        instance.removeAllCookie();
        instance.setAcceptCookie(true);
        for (String str2 : getCookiesForDomain(CdnUrlSuffix.MAIN_DOMAIN)) {
            // Only the cookie name is logged, never its value
            int nameEnd = str2.indexOf('=');
            Logger.createChildLogger(Logger.createBizTree(logger, BizTag.Account, null, 6), CookieChildTag.PERSISTENT_COOKIES_STORE.getTag())
                    .info("set cookie: " + (nameEnd >= 0 ? str2.substring(0, nameEnd) : ""));
            // Each cookie goes to the root URL. Mapped copies for the other hosts are added only
            // when mapping returns non-null.
            instance.setCookie(AppConfigs.getRootUrl(), str2);
            String mapZensazoCookieDomain = mapZensazoCookieDomain(str2);
            if (mapZensazoCookieDomain != null) {
                instance.setCookie(StringsKt.replace(AppConfigs.getRootUrl(), CdnUrlSuffix.MAIN_DOMAIN, "brandgamma", false), mapZensazoCookieDomain);
            }
            if (DeviceUtils.isVendorDevice()) {
                String mapCretaCookieDomain = mapCretaCookieDomain(str2);
                if (mapCretaCookieDomain != null) {
                    instance.setCookie(StringsKt.replace(AppConfigs.getRootUrl(), "brandalpha", "brandbeta", false), mapCretaCookieDomain);
                }
            }
        }
        // createInstance must run before getInstance, or getInstance throws IllegalStateException.
        CookieSyncManager.createInstance(AppUtils.getAppContext());
        CookieSyncManager.getInstance().sync();
        com.tencent.smtt.sdk.CookieManager.getInstance().flush();
        // The logged "newSync" value is always "false".
        String valueOf = String.valueOf(false);
        SlsClog lazy = SlsClog.Companion.getNowInstance();
        SlsClog.ClogHelper.INSTANCE.logEventToCategory("web/cookieSync", new Pair("newSync", valueOf));
        if (nativeSyncEnabled) {
            com.tencent.smtt.sdk.CookieManager instance2 = com.tencent.smtt.sdk.CookieManager.getInstance();
            // The web engine's store is cleared before the replay. The cookie list is fetched
            // again, so it reflects the store at this moment.
            instance2.removeAllCookie();
            instance2.setAcceptCookie(true);
            for (String str3 : getCookiesForDomain(CdnUrlSuffix.MAIN_DOMAIN)) {
                instance2.setCookie(AppConfigs.getRootUrl(), str3);
                String mapZensazoCookieDomain2 = mapZensazoCookieDomain(str3);
                if (mapZensazoCookieDomain2 != null) {
                    instance2.setCookie(StringsKt.replace(AppConfigs.getRootUrl(), CdnUrlSuffix.MAIN_DOMAIN, "brandgamma", false), mapZensazoCookieDomain2);
                }
                if (DeviceUtils.isVendorDevice()) {
                    String mapCretaCookieDomain2 = mapCretaCookieDomain(str3);
                    if (mapCretaCookieDomain2 != null) {
                        instance2.setCookie(StringsKt.replace(AppConfigs.getRootUrl(), "brandalpha", "brandbeta", false), mapCretaCookieDomain2);
                    }
                }
            }
            com.tencent.smtt.sdk.CookieManager.getInstance().flush();
        }
    }

    public static String mapCretaCookieDomain(String str) {
        // Blank input returns null, so no extra cookie is set.
        if (NullSafeStringUtils.isBlank(str) || !StringsKt.contains(str, "brandalpha", false)) {
            return null;
        }
        return StringsKt.replace(str, "brandalpha", "brandbeta", false);
    }

    public static String mapZensazoCookieDomain(String str) {
        // Blank input returns null, so no extra cookie is set.
        if (NullSafeStringUtils.isBlank(str) || !StringsKt.contains(str, CdnUrlSuffix.MAIN_DOMAIN, false)) {
            return null;
        }
        return StringsKt.replace(str, CdnUrlSuffix.MAIN_DOMAIN, "brandgamma", false);
    }

    @NotNull
    public static final List<String> getCookiesForDomain(@Nullable String str) {
        // Null domain gives an empty list, and nothing is read from the store.
        if (str == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : CookieManagers.getInstance().getCookies()) {
            String domain = ((HttpCookie) obj).getDomain();
            if (StringsKt.contains(domain, str, false)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            HttpCookie httpCookie = (HttpCookie) it.next();
            // Each entry has the form "name=value; domain=d", e.g. "sid=42; domain=x.com".
            arrayList2.add(httpCookie.getName() + "=" + httpCookie.getValue() + "; domain=" + httpCookie.getDomain());
        }
        return arrayList2;
    }
}
