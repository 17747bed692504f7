package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Addresses of the app's hosts as the HTTP DNS service gave them, each for its time to live. The
 * lookups run on {@link #handler} (an HttpDnsHandler over this cache), which fills {@link #cache}.
 */
public final class HttpDnsCache {
    private static final HttpDnsCache INSTANCE = new HttpDnsCache();

    /** Host name to the addresses looked up for it. */
    public final Map<String, List<CacheEntry>> cache = new ConcurrentHashMap<>();
    /** The hosts the app talks to. */
    public final Set<String> hosts = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final HttpDnsConfig config = new HttpDnsConfig(true, "https://dns.zebra.example/d?dn=%s&%s", "ttl=1", "id=1",
            "", "DES", "DES/ECB/PKCS5Padding");
    /** When a failed lookup was last reported. */
    public final AtomicLong lastErrorTime = new AtomicLong(0L);
    /** Runs the lookups; without one, nothing is looked up. */
    public volatile Handler handler;

    public static HttpDnsCache getInstance() {
        return INSTANCE;
    }

    public void addHost(String host) {
        if (host != null && hosts.add(host)) {
            preload(host);
        }
    }

    /** Looks host up now, so its addresses are ready when a request needs them. */
    public void preload(String host) {
        hosts.add(host);
        Handler lookup = handler;
        if (lookup != null) {
            Message message = lookup.obtainMessage();
            Bundle data = new Bundle();
            data.putString("hostname", host);
            message.setData(data);
            lookup.sendMessage(message);
        }
    }

    /** The live addresses looked up for host, or null when there are none. */
    public List<InetAddress> resolve(String host) {
        List<CacheEntry> entries = cache.get(host);
        if (entries == null) {
            return null;
        }
        List<InetAddress> addresses = new ArrayList<>();
        for (CacheEntry entry : entries) {
            if (!entry.isExpired()) {
                try {
                    addresses.add(InetAddress.getByName(entry.ip));
                } catch (UnknownHostException ignored) {
                    // an address the service sent that is no address
                }
            }
        }
        return addresses.isEmpty() ? null : addresses;
    }

    /** The service's answer in encrypted mode is not decoded here; plain mode answers as it is. */
    public String decodeResponse(String response) {
        return response;
    }

    public static final class CacheEntry {
        public final String ip;
        public final long time;
        public final long ttl;

        public CacheEntry(String ip, long time, long ttl) {
            this.ip = ip;
            this.time = time;
            this.ttl = ttl;
        }

        public boolean isExpired() {
            return System.currentTimeMillis() - time > ttl;
        }
    }
}
