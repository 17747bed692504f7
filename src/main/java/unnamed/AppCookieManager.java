package unnamed;

import java.net.CookiePolicy;

/** The cookie handler of the app's HTTP clients, over the app's cookie store ({@link CookieManagers}). */
public final class AppCookieManager {
    private static volatile java.net.CookieManager instance;

    private AppCookieManager() {
    }

    public static java.net.CookieManager getInstance() {
        if (instance == null) {
            synchronized (AppCookieManager.class) {
                if (instance == null) {
                    instance = new java.net.CookieManager(CookieManagers.getInstance(), CookiePolicy.ACCEPT_ALL);
                }
            }
        }
        return instance;
    }
}
