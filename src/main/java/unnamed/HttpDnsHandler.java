/*
 * Resolves host names over HTTP on the Looper's thread and stores the addresses in the shared
 * HttpDnsCache. Each message carries a "hostname". The handler first checks the cache, then builds
 * a request URL in plain form or with the host name encrypted and hex-encoded. It reads the first
 * token of the response and, in encrypted mode, decodes it through the cache. The token is split
 * on semicolons into cache entries, each with its own lifetime. Request failures are logged on
 * every occurrence and reported to the DNS config at a throttled rate through the cache's shared
 * lastErrorTime.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vallenix.android.network.dns.HttpDnsRequestException;
import com.zensazo.android.common.util.HexUtils;
import com.zebra.android.lib.net.NetConfigManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class HttpDnsHandler extends Handler {
    public final HttpDnsCache resolver;
    
    public HttpDnsHandler(final HttpDnsCache resolver, final Looper looper) {
        super(looper);
        this.resolver = resolver;
    }
    
    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        final String hostname = msg.getData().getString("hostname");
        // Messages with a missing or blank host name do nothing.
        if (CommonHelper3.isNotBlank(hostname)) {
            final HttpDnsCache resolver = this.resolver;
            if (resolver.cache.containsKey(hostname)) {
                TreeLogger.LogTag log = TreeLogger.tree;
                log.tag("HttpDNSLogic");
                log.debug("dnsCache containsKey: %s", hostname);
                // A cached host is requested again unless the config asks for cached results; only
                // then does a cache hit skip the network.
                if (NetConfigManager.getInstance().getDnsConfig().useCachedResult()) {
                    return;
                }
            }
            String[] addresses = null;
            final HttpDnsConfig config = resolver.config;
            // When offline, addresses stays null and the cache is left untouched.
            if (NetworkTools.isNetworkAvailable()) {
                HttpURLConnection con = null;
                try {
                    String requestUrl;
                    if (config.plainMode) {
                        // The format string takes the host, or its cipher text, first and then a
                        // parameter that depends on the mode.
                        requestUrl = String.format(config.urlFormat, hostname.trim(), config.plainParam);
                    } else {
                        // The host name is sent encrypted and hex-encoded
                        String source = hostname.trim();
                        final SecretKeySpec skeySpec = new SecretKeySpec(config.secretKey.getBytes(), config.keyAlgorithm);
                        final Cipher cipher = Cipher.getInstance(config.cipherTransformation);
                        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
                        // The cipher output is converted to hex text so it can be placed in the
                        // URL.
                        String encryptDomain = new String(HexUtils.encodeHex(cipher.doFinal(source.getBytes("utf-8")), true));
                        if (CommonHelper3.isBlank(encryptDomain)) {
                            // Returning here still runs the finally block; con is still null at
                            // this point, so nothing is disconnected.
                            return;
                        }
                        requestUrl = String.format(config.urlFormat, encryptDomain, config.encryptedParam);
                    }
                    final URL u = new URL(requestUrl);
                    con = (HttpURLConnection)u.openConnection();
                    // Both the connect timeout and the read timeout are set to 5000 ms.
                    con.setConnectTimeout(5000);
                    con.setReadTimeout(5000);
                    con.setDoInput(true);
                    con.connect();
                    final InputStream stream = con.getInputStream();
                    final Scanner scanner = new Scanner(stream);
                    // Scanner's next returns only the first whitespace-delimited token, and an
                    // empty body gives "".
                    String response = scanner.hasNext() ? scanner.next() : "";
                    if (!config.plainMode) {
                        response = resolver.decodeResponse(response);
                    }
                    TreeLogger.LogTag log2 = TreeLogger.tree;
                    log2.tag("HttpDNSLogic");
                    log2.info("host:" + hostname + " resp:" + response);
                    if (CommonHelper3.isBlank(response)) {
                        // A blank response ends the message without touching the cache; the
                        // finally block still disconnects.
                        return;
                    }
                    final String trimmed = response.trim();
                    addresses = CommonHelper3.isBlank(trimmed) ? EmptyArrays.EMPTY_STRING_ARRAY : trimmed.split(";", -1);
                }
                catch (Throwable exception) {
                    final AtomicLong lastErrorTime = resolver.lastErrorTime;
                    // Failures are reported at most once per 20 seconds
                    if (IntParser.hasElapsed(lastErrorTime.get(), 20000L)) {
                        final HttpDnsRequestException lastException = new HttpDnsRequestException(hostname, exception);
                        NetConfigManager.getInstance().getDnsConfig().onRequestException(lastException);
                        // The timestamp moves only when a report is sent, so the 20-second window
                        // counts from the last report.
                        lastErrorTime.set(System.currentTimeMillis());
                    }
                    TreeLogger.LogTag log3 = TreeLogger.tree;
                    log3.tag("HttpDNSLogic");
                    log3.error(exception, hostname);
                }
                finally {
                    if (con != null) {
                        con.disconnect();
                    }
                }
            }
            // Any non-empty array replaces the cached list, even when every entry is rejected
            // below. In that case the host is left with an empty list.
            if (!CommonHelper3.isEmptyArray(addresses)) {
                final ArrayList<HttpDnsCache.CacheEntry> list = new ArrayList<HttpDnsCache.CacheEntry>();
                for (final String entry : addresses) {
                    if (entry.contains(",")) {
                        // "address,ttlSeconds"
                        final String[] split = entry.split(",");
                        // Entries with more than one comma, such as "a,b,c", are skipped.
                        if (split.length != 2) {
                            continue;
                        }
                        final String host = split[0];
                        // An entry whose TTL is no plain integer is skipped.
                        final long ttl = IntParser.parseLong(Long.MIN_VALUE, split[1]);
                        if (!HostValidator.isValidHost(host) || ttl == Long.MIN_VALUE) {
                            continue;
                        }
                        list.add(new HttpDnsCache.CacheEntry(split[0], System.currentTimeMillis(), ttl * 1000L));
                    }
                    else {
                        if (!HostValidator.isValidHost(entry)) {
                            continue;
                        }
                        // Entries without a TTL get the default of 600000 ms, which is ten
                        // minutes.
                        list.add(new HttpDnsCache.CacheEntry(entry, System.currentTimeMillis(), 600000L));
                    }
                }
                // Replaces any earlier list stored for this host.
                resolver.cache.put(hostname, list);
            }
        }
    }
}
