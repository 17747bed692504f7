/*
 * Keeps cookies in an in-memory java.net cookie store and mirrors them as a JSON list in one
 * private preferences file, under the key "cookies". The constructor rebuilds the memory store
 * from that list and drops entries whose end time has passed. add, remove and removeAll change
 * memory first and then rewrite the whole list. An HttpCookie's max age counts from the cookie's
 * own creation, so a map keyed by cookie identity records each cookie's absolute end time. A
 * reload then restores the remaining lifetime instead of the full one. Reads go straight to
 * memory.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's cookie store: the cookies of all HTTP clients (through {@link AppCookieManager}), kept in
 * the app's private preferences so that a login outlives the process.
 */
public final class CookieManagers implements java.net.CookieStore {
    private static volatile CookieManagers instance;

    private final java.net.CookieStore memory = new CookieManager().getCookieStore();
    /**
     * Identity keys tie each end time to one cookie object, because HttpCookie equality compares
     * only name, domain and path.
     */
    private Map<HttpCookie, Long> expiries = new IdentityHashMap<>();
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private CookieManagers(SharedPreferences preferences) {
        this.preferences = preferences;
        List<Saved> saved = gson.fromJson(preferences.getString("cookies", "[]"), new TypeToken<List<Saved>>() { }.getType());
        long now = System.currentTimeMillis();
        for (Saved s : saved) {
            // A saved absolute end time wins. Otherwise a positive maxAge counts from now, so
            // maxAge 3600 gives now + 3,600,000 ms. A maxAge of 0 or -1 leaves 0, meaning no
            // expiry is tracked.
            long expiresAt = s.expiresAt > 0 ? s.expiresAt : s.maxAge > 0 ? now + s.maxAge * 1000 : 0;
            if (expiresAt > 0 && expiresAt <= now) {
                continue;
            }
            HttpCookie cookie = new HttpCookie(s.name, s.value);
            cookie.setDomain(s.domain);
            cookie.setPath(s.path);
            // Sets the remaining whole seconds, so an end 90,500 ms away gives 90. Untracked
            // cookies keep their saved maxAge.
            cookie.setMaxAge(expiresAt > 0 ? (expiresAt - now) / 1000 : s.maxAge);
            cookie.setSecure(s.secure);
            cookie.setHttpOnly(s.httpOnly);
            // A null uri stores the cookie without a URI association.
            memory.add(s.uri == null ? null : URI.create(s.uri), cookie);
            if (expiresAt > 0) {
                expiries.put(cookie, expiresAt);
            }
        }
    }

    public static CookieManagers getInstance() {
        // The volatile field and the second null check under the lock give a single instance even
        // when threads race on the first call.
        if (instance == null) {
            synchronized (CookieManagers.class) {
                if (instance == null) {
                    String name;
                    // Falls back to the default store name when reading the network configuration
                    // throws.
                    try {
                        name = com.zebra.android.lib.net.NetConfigManager.getInstance().getCookieConfig().getStoreName();
                    } catch (RuntimeException noConfig) {
                        name = new CookieConfig().getStoreName();
                    }
                    instance = new CookieManagers(AppContext.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE));
                }
            }
        }
        return instance;
    }

    public static CookieManagers getCookieStore() {
        return getInstance();
    }

    public static CookieManagers getStore() {
        return getInstance();
    }

    /** The value of the first cookie named name, or null. */
    public String getCookieValueByName(String name) {
        for (HttpCookie cookie : getCookies()) {
            if (cookie.getName().equals(name)) {
                return cookie.getValue();
            }
        }
        return null;
    }

    public String getCookie(String name) {
        return getCookieValueByName(name);
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        memory.add(uri, cookie);
        // Only a positive max age gets an end time, so session cookies (-1) are stored without
        // one.
        if (cookie.getMaxAge() > 0) {
            expiries.put(cookie, System.currentTimeMillis() + cookie.getMaxAge() * 1000);
        }
        save();
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return memory.get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return memory.getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return memory.getURIs();
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        boolean removed = memory.remove(uri, cookie);
        save();
        return removed;
    }

    @Override
    public synchronized boolean removeAll() {
        boolean removed = memory.removeAll();
        save();
        return removed;
    }

    /**
     * Rewrites the full list from memory and skips cookies that have already expired. Saved copies
     * only the cookie's current maxAge, so expiresAt carries the real end.
     */
    private void save() {
        List<Saved> saved = new ArrayList<>();
        // Only the stored cookies' expiries are kept, so replaced and removed cookies don't pile up.
        Map<HttpCookie, Long> kept = new IdentityHashMap<>();
        for (URI uri : memory.getURIs()) {
            for (HttpCookie cookie : memory.get(uri)) {
                if (!cookie.hasExpired()) {
                    Saved s = new Saved(uri, cookie);
                    Long expiresAt = expiries.get(cookie);
                    if (expiresAt != null) {
                        s.expiresAt = expiresAt;
                        kept.put(cookie, expiresAt);
                    }
                    saved.add(s);
                }
            }
        }
        expiries = kept;
        preferences.edit().putString("cookies", gson.toJson(saved)).apply();
    }

    private static final class Saved {
        String uri;
        String name;
        String value;
        String domain;
        String path;
        long maxAge;
        long expiresAt;
        boolean secure;
        boolean httpOnly;

        Saved(URI uri, HttpCookie cookie) {
            this.uri = uri.toString();
            this.name = cookie.getName();
            this.value = cookie.getValue();
            this.domain = cookie.getDomain();
            this.path = cookie.getPath();
            this.maxAge = cookie.getMaxAge();
            this.secure = cookie.getSecure();
            this.httpOnly = cookie.isHttpOnly();
        }
    }
}
