/*
 * Singleton that reports whether the URL checker is on by reading the remote switch
 * web.urlChecker.enable on each call, defaulting to off when the switch is unknown.
 */
package unnamed;

import com.zebra.service.config.ConfigServiceApi;

import org.jetbrains.annotations.NotNull;

public final class UrlCheckerSwitch implements UrlCheckerConfig {
    @NotNull
    public static final UrlCheckerSwitch INSTANCE = new UrlCheckerSwitch();

    @Override // UrlCheckerConfig
    public final boolean isUrlCheckerEnabled() {
        // Not cached, so a change to the switch is seen on the next call.
        return ConfigServiceApi.INSTANCE.getSwitchManager().isEnabled("web.urlChecker.enable", false);
    }
}
