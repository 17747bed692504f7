package unnamed;

import com.vallenix.android.network.dns.HttpDnsRequestException;
import com.zebra.android.lib.net.config.DnsErrorType;

import okhttp3.Dns;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DnsController {
    boolean isEnabled();

    boolean isHttpDnsAvailable();

    /**
     * The exception may be null.
     */
    void onHttpDnsError(@Nullable HttpDnsRequestException exception);

    /**
     * Decides from the URL and the kind of DNS error whether to use HTTP DNS.
     */
    boolean shouldUseHttpDns(@NotNull String url, @NotNull DnsErrorType errorType);

    void setDnsListener(@NotNull DnsErrorInfo dnsHttpListener);

    @NotNull
    Dns getDns();
}
