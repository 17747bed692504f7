/*
 * Opens the private SharedPreferences file tutor_dns_cache for a DNS cache, alongside one static
 * Gson instance built with default settings.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.jetbrains.annotations.NotNull;

public final class DnsCacheStore {

    private static final String PREF_NAME = "tutor_dns_cache";

    public final SharedPreferences prefs;
    public static final Gson gson = new GsonBuilder().create();

    public DnsCacheStore(@NotNull Context context, @NotNull DiskCacheConfig config) {
        this.prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
