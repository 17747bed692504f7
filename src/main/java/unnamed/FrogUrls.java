/*
 * Holds the stats endpoint and host as fixed strings and reads frogHost once, at class
 * initialization, from FrogConfigManager's host settings.
 */
package unnamed;

import com.zebra.android.lib.frog.FrogConfigManager;

import org.jetbrains.annotations.NotNull;

public final class FrogUrls {
    @NotNull
    public static final String FROG_HOST;
    @NotNull
    public static final String STATS_URL;
    /**
     * The new Frog SDK's host outside the online environment.
     */
    @NotNull
    public static final String frogHost;

    static {
        FrogConfigManager.getInstance().getFrogHosts();
        STATS_URL = "https://stats.example/statV2";
        FrogConfigManager.getInstance().getFrogHosts();
        FROG_HOST = "https://stats.example";
        // Being static final, this keeps the host read at class load; later config changes are not
        // reflected.
        frogHost = FrogConfigManager.getInstance().getFrogHosts().getFrogHost();
    }
}
