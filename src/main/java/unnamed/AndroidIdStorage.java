package unnamed;

import com.vallenix.android.network.storage.NetworkStore;

import kotlin.time.DurationUnit;

import org.jetbrains.annotations.NotNull;

public final class AndroidIdStorage implements AndroidIdProvider {
    @Override
    @NotNull
    public String getAndroidId() {
        return KeyValueStores.open("AndroidIdStore", null).getString("androidId");
    }

    @Override
    public void saveAndroidId(@NotNull String str) {
        // The server time is saved with every id, so the refresh age counts from the last save.
        KeyValueStores.open("AndroidIdStore", null).putLong(NetworkStore.getInstance().getServerTime(), "updateTs");
        KeyValueStores.open("AndroidIdStore", null).putString("androidId", str);
    }

    @Override
    public boolean needsRefresh() {
        long j = KeyValueStores.open("AndroidIdStore", null).get("refreshFrequency", -1L);
        // No stored frequency (-1) means a refresh is never needed.
        if (j == -1) {
            return false;
        }
        // Frequency is in seconds, e.g. 86400 means a refresh after 86,400,000 ms. A missing
        // updateTs counts as 0.
        return NetworkStore.getInstance().getServerTime() - KeyValueStores.open("AndroidIdStore", null).get("updateTs", 0L) >= Durations.inWholeMillis(UserProfileUseCase.durationOfLong(j, DurationUnit.SECONDS));
    }
}
