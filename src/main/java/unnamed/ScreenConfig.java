/*
 * Settings provider whose buildSettings copies the seven fields of the HTTP DNS config from
 * HttpDnsStore, in order, into a new DnsConfig; the constructor flag is passed straight to the
 * base class.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ScreenConfig extends BaseSettingsProvider {
    @NotNull
    public final DnsConfig buildSettings() {
        HttpDnsConfig httpDnsConfig = HttpDnsStore.Companion.getConfig();
        return new DnsConfig(httpDnsConfig.first, httpDnsConfig.second, httpDnsConfig.third, httpDnsConfig.fourth, httpDnsConfig.fifth, httpDnsConfig.sixth, httpDnsConfig.seventh);
    }

    public ScreenConfig(boolean flag) {
        super(flag);
    }
}
