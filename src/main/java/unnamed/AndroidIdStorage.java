/*
 * Stores an identifier string in the "AndroidIdStore" cache and decides when it is stale.
 * saveAndroidId records the current server time under "updateTs" before it stores the value.
 * needsRefresh compares the server time elapsed since then with a "refreshFrequency" given in
 * seconds and read from the same store.
 */
package unnamed;

import com.vallenix.android.network.storage.NetworkStore;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class AndroidIdStorage implements AndroidIdConfig {
    @Override
    @NotNull
    public String getAndroidId() {
        // Returns "" when no value has been saved yet.
        return CacheStore.getInstance("AndroidIdStore", null).getString("androidId", "");
    }

    @Override
    public void saveAndroidId(@NotNull String str) {
        CacheStore.getInstance("AndroidIdStore", null).putLong(NetworkStore.getInstance().getServerTime(), "updateTs");
        CacheStore.getInstance("AndroidIdStore", null).putString("androidId", str);
    }

    @Override
    public boolean needsRefresh() {
        long j = CacheStore.getInstance("AndroidIdStore", null).getLong("refreshFrequency", -1L);
        // A missing frequency (-1) means the value never expires.
        if (j == -1) {
            return false;
        }
        // With a frequency of 3600 the limit is 3,600,000 ms. If "updateTs" is missing it counts
        // as 0, so the whole server time counts as elapsed.
        return NetworkStore.getInstance().getServerTime() - CacheStore.getInstance("AndroidIdStore", null).getLong("updateTs", 0L) >= TimeUnit.SECONDS.toMillis(j);
    }
}
