/*
 * Collects timing and connection data for one OkHttp call into a NetworkMetrics record made in the
 * constructor, and passes that record to onCallFinish when the call ends or fails without being
 * canceled. Each event callback stamps SystemClock.elapsedRealtime() into its matching field.
 * callStart adds the network type, the SIM operator and the request timestamp, and the header
 * callbacks add sizes, namespace, session id and status code. When a later attempt begins,
 * dnsStart and requestHeadersStart clear the fields of the earlier attempt. The instance holds
 * state for the single call whose URL and method it captured.
 */
package unnamed;


import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.os.SystemClock;
import android.util.Base64;

import com.vallenix.android.zebraenglish.live.ApmHelper$init$1$1;
import com.bramenia.android.apm.network.NetworkType;
import com.zebra.service.privacy.PrivacyServiceApi;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.CipherSuite;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApmCallEventListener extends EventListener {

    /**
     * Receives the finished record, from callEnd and from callFailed on a call that was not
     * canceled.
     */
    @NotNull
    public final Function1<NetworkMetrics, Unit> onCallFinish;

    /**
     * Mutable record filled in by the callbacks and handed to onCallFinish by reference.
     */
    @NotNull
    public final NetworkMetrics metrics;

    public ApmCallEventListener(@NotNull Function1<? super NetworkMetrics, Unit> onCallFinish, @NotNull Call call) {
        // The cast only narrows the wildcard, because a function that accepts a supertype of
        // NetworkMetrics can still be invoked with one.
        this.onCallFinish = (Function1<NetworkMetrics, Unit>) onCallFinish;
        // The URL string and the HTTP method are read from the call's request once, here.
        this.metrics = new NetworkMetrics(call.request().url().toString(), call.request().method());
    }

    @Override
    public final void callEnd(@NotNull Call call) {
        this.onCallFinish.invoke(this.metrics);
    }

    @Override
    public final void callFailed(@NotNull Call call, @NotNull IOException iOException) {
        // A canceled call reports nothing, so onCallFinish is not invoked for it.
        if (call.isCanceled()) {
            return;
        }
        // Only the simple class name is kept, such as SocketTimeoutException; the message is
        // dropped.
        this.metrics.exceptionName = iOException.getClass().getSimpleName();
        this.onCallFinish.invoke(this.metrics);
    }

    @Override
    public final void callStart(@NotNull Call call) {
        NetworkType.Companion companion = NetworkType.Companion;
        // While SdkHelper.networkDesc is still null, refreshNetworkInfo is asked to fill it before
        // it is read.
        if (SdkHelper.networkDesc == null) {
            SdkHelper.refreshNetworkInfo();
        }
        String networkDesc = SdkHelper.networkDesc;
        companion.getClass();
        // Linear search for the first NetworkType whose desc equals networkDesc;
        // Intrinsics.areEqual also accepts a null description.
        NetworkType[] values = NetworkType.values();
        int length = values.length;
        int i = 0;
        NetworkType networkType;
        while (true) {
            if (i >= length) {
                networkType = null;
                break;
            }
            networkType = values[i];
            if (Intrinsics.areEqual(networkType.getDesc(), networkDesc)) {
                break;
            }
            i++;
        }
        // With no match the type falls back to UNKNOWN, so networkType is never left null.
        if (networkType == null) {
            networkType = NetworkType.UNKNOWN;
        }
        this.metrics.networkType = networkType;
        ApmHelper$init$1$1 apmHelper$init$1$1 = AppApmHelper.apmCallback;
        // The APM callback must be set up before any call starts; otherwise an
        // UninitializedPropertyAccessException naming apmInitialization is thrown.
        if (apmHelper$init$1$1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apmInitialization");
            throw null;
        }
        boolean userPrivacyAgreed = PrivacyServiceApi.INSTANCE.userPrivacyAgreed();
        String str = "";
        // The SIM operator name is read only after the user has agreed to the privacy terms;
        // before that it is an empty string.
        this.metrics.simOperatorName = userPrivacyAgreed ? (String) apmHelper$init$1$1.simOperatorCached.getValue() : "";
        // elapsedRealtime is monotonic, so the difference between any two stamps here is a
        // duration that wall-clock changes cannot distort.
        this.metrics.startTimeStamp = SystemClock.elapsedRealtime();
        // The timestamp query parameter takes precedence, and the YFD-APM-Timestamp header is used
        // only when the parameter is absent or blank. For example, ?timestamp=123 gives "123" even
        // when the header is present, and if both are missing the value is "".
        String queryParameter = call.request().url().queryParameter("timestamp");
        if (queryParameter == null || KotlinStringUtils.isBlank(queryParameter)) {
            queryParameter = call.request().header("YFD-APM-Timestamp");
        }
        NetworkMetrics networkMetrics = this.metrics;
        if (queryParameter != null && !KotlinStringUtils.isBlank(queryParameter)) {
            str = queryParameter;
        }
        networkMetrics.requestTimestamp = str;
    }

    @Override
    public final void connectEnd(@NotNull Call call, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy, @Nullable Protocol protocol) {
        this.metrics.connectEndTime = Long.valueOf(SystemClock.elapsedRealtime());
    }

    @Override
    public final void connectStart(@NotNull Call call, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy) {
        this.metrics.connectStartTime = Long.valueOf(SystemClock.elapsedRealtime());
    }

    @Override
    public final void connectionAcquired(@NotNull Call call, @NotNull Connection connection) {
        NetworkMetrics networkMetrics = this.metrics;
        // callStartTime is set only once, by whichever of dnsStart and connectionAcquired runs
        // first, since a pooled connection reaches this callback without any DNS lookup.
        if (networkMetrics.callStartTime == 0L) {
            networkMetrics.callStartTime = SystemClock.elapsedRealtime();
        }
        // Marks that an attempt got a connection, so that a later dnsStart can tell a new attempt
        // has begun and clear this one's fields.
        networkMetrics.acquiredConnection = true;
        InetSocketAddress socketAddress = connection.route().socketAddress();
        InetAddress address;
        // remoteIp is null when the route has no socket address or that address has no resolved
        // InetAddress.
        networkMetrics.remoteIp = (socketAddress == null || (address = socketAddress.getAddress()) == null) ? null : address.getHostAddress();
        networkMetrics.remotePort = (long) connection.route().socketAddress().getPort();
        networkMetrics.httpVersion = connection.protocol().toString();
        Handshake handshake = connection.handshake();
        TlsVersion tlsVersion;
        // A plain HTTP connection has no handshake, so the TLS version and the cipher suite stay
        // null for it.
        networkMetrics.tlsVersion = (handshake == null || (tlsVersion = handshake.tlsVersion()) == null) ? null : tlsVersion.javaName();
        Handshake cipherHandshake = connection.handshake();
        CipherSuite cipherSuite;
        networkMetrics.cipherSuite = (cipherHandshake == null || (cipherSuite = cipherHandshake.cipherSuite()) == null) ? null : cipherSuite.javaName();
    }

    @Override
    public final void connectionReleased(@NotNull Call call, @NotNull Connection connection) {
        // The end time is stamped when the connection is released rather than in callEnd, and a
        // later release overwrites it.
        this.metrics.callEndTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void dnsEnd(@NotNull Call call, @NotNull String domainName, @NotNull List<InetAddress> inetAddressList) {
        this.metrics.dnsEndTime = Long.valueOf(SystemClock.elapsedRealtime());
    }

    @Override
    public final void dnsStart(@NotNull Call call, @NotNull String domainName) {
        NetworkMetrics networkMetrics = this.metrics;
        if (networkMetrics.callStartTime == 0L) {
            networkMetrics.callStartTime = SystemClock.elapsedRealtime();
        }
        // A connection was already acquired before: drop the data of that attempt
        if (networkMetrics.acquiredConnection) {
            networkMetrics.dnsStartTime = null;
            networkMetrics.dnsEndTime = null;
            networkMetrics.connectStartTime = null;
            networkMetrics.secureConnectStartTime = null;
            networkMetrics.secureConnectEndTime = null;
            networkMetrics.connectEndTime = null;
            networkMetrics.remoteIp = null;
            networkMetrics.remotePort = null;
            networkMetrics.httpVersion = null;
            networkMetrics.tlsVersion = null;
            networkMetrics.cipherSuite = null;
            networkMetrics.requestHeadersStartTime = null;
            networkMetrics.requestEndTime = null;
            networkMetrics.responseHeadersStartTime = null;
            networkMetrics.responseEndTime = null;
            networkMetrics.requestHeaderSize = null;
            networkMetrics.requestSize = null;
            networkMetrics.requestBodySize = null;
            networkMetrics.responseHeaderSize = null;
            networkMetrics.responseSize = null;
            networkMetrics.responseBodySize = null;
        }
        // Set only while null, so after the reset above it records the new attempt; a repeated
        // dnsStart with no acquired connection keeps the first time.
        if (networkMetrics.dnsStartTime == null) {
            networkMetrics.dnsStartTime = Long.valueOf(SystemClock.elapsedRealtime());
        }
    }

    @Override
    public final void requestBodyEnd(@NotNull Call call, long byteCount) {
        // This overwrites the value that requestHeadersEnd set, so for a request with a body
        // requestEndTime marks the end of the body.
        this.metrics.requestEndTime = Long.valueOf(SystemClock.elapsedRealtime());
        this.metrics.requestBodySize = Long.valueOf(byteCount);
    }

    @Override
    public final void requestHeadersEnd(@NotNull Call call, @NotNull Request request) {
        String str = "";
        this.metrics.requestEndTime = Long.valueOf(SystemClock.elapsedRealtime());
        this.metrics.requestHeaderSize = Long.valueOf(request.headers().byteCount());
        String namespace;
        try {
            // the namespace is the Base64 encoded second "-" separated part of the header
            String header = request.header("default-namespace-sw8");
            if (header != null) {
                // Splitting with limit 0 keeps every part, so for a header shaped x-y-z only y is
                // decoded, and fewer than two parts give an empty namespace.
                List parts = StringsKt.split(header, new String[]{"-"}, false, 0);
                if (parts.size() >= 2) {
                    // Flag 2 is Base64.NO_WRAP.
                    byte[] decode = Base64.decode((String) parts.get(1), 2);
                    namespace = new String(decode, Charsets.UTF_8);
                } else {
                    namespace = "";
                }
            } else {
                namespace = "";
            }
        } catch (Exception e) {
            namespace = "";
        }
        this.metrics.serverNamespace = namespace;
        String sessionId = request.header("YFD-APM-SessionId");
        NetworkMetrics networkMetrics = this.metrics;
        // A missing or blank YFD-APM-SessionId header is stored as an empty string, not null.
        networkMetrics.sessionId = sessionId != null && !KotlinStringUtils.isBlank(sessionId) ? sessionId : str;
    }

    @Override
    public final void requestHeadersStart(@NotNull Call call) {
        NetworkMetrics networkMetrics = this.metrics;
        // If headers were already started on this call, the request and response fields of the
        // earlier exchange are cleared, so the record describes only the last exchange.
        if (networkMetrics.requestHeadersStartTime != null) {
            networkMetrics.requestHeadersStartTime = null;
            networkMetrics.requestEndTime = null;
            networkMetrics.responseHeadersStartTime = null;
            networkMetrics.responseEndTime = null;
            networkMetrics.requestHeaderSize = null;
            networkMetrics.requestSize = null;
            networkMetrics.requestBodySize = null;
            networkMetrics.responseHeaderSize = null;
            networkMetrics.responseSize = null;
            networkMetrics.responseBodySize = null;
        }
        networkMetrics.requestHeadersStartTime = Long.valueOf(SystemClock.elapsedRealtime());
    }

    @Override
    public final void responseBodyEnd(@NotNull Call call, long byteCount) {
        this.metrics.responseEndTime = Long.valueOf(SystemClock.elapsedRealtime());
        this.metrics.responseBodySize = Long.valueOf(byteCount);
    }

    @Override
    public final void responseHeadersEnd(@NotNull Call call, @NotNull Response response) {
        // Set when the headers end and overwritten by responseBodyEnd once a body has been read.
        this.metrics.responseEndTime = Long.valueOf(SystemClock.elapsedRealtime());
        this.metrics.responseHeaders = response.headers();
        this.metrics.responseHeaderSize = Long.valueOf(response.headers().byteCount());
        // The Headers object and the status code come from the last response whose headers
        // completed.
        this.metrics.httpCode = response.code();
    }

    @Override
    public final void responseHeadersStart(@NotNull Call call) {
        this.metrics.responseHeadersStartTime = Long.valueOf(SystemClock.elapsedRealtime());
    }

    @Override
    public final void secureConnectEnd(@NotNull Call call, @Nullable Handshake handshake) {
        this.metrics.secureConnectEndTime = Long.valueOf(SystemClock.elapsedRealtime());
    }

    @Override
    public final void secureConnectStart(@NotNull Call call) {
        this.metrics.secureConnectStartTime = Long.valueOf(SystemClock.elapsedRealtime());
    }
}
