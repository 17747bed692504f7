package unnamed;

import com.vallenix.android.network.dns.HttpDnsRequestException;
import com.zebra.android.lib.net.config.DnsErrorType;

import okhttp3.Dns;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DnsController {
    boolean isEnabled();

    boolean getSkipUpdateWhenCacheExists();

    /**
     * The exception may be null.
     */
    void onHttpDnsRequestError(@Nullable HttpDnsRequestException exception);

    /**
     * Decides from the host name and the kind of DNS error whether to use HTTP DNS.
     */
    boolean useHttpDns(@NotNull String hostname, @NotNull DnsErrorType errorType);

    void onDnsError(@NotNull DnsErrorInfo errorInfo);

    @NotNull
    Dns getDns();
}
