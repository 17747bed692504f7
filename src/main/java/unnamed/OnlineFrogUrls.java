package unnamed;

import com.zebra.android.lib.frog.FrogConfigManager;

import org.jetbrains.annotations.NotNull;

/**
 * The new Frog SDK's host in the online environment (FrogUrls holds the one outside it).
 */
public final class OnlineFrogUrls {
    @NotNull
    public static final String frogHost = FrogConfigManager.getInstance().getFrogHosts().getOnlineFrogHost();

    private OnlineFrogUrls() {
    }
}
