/*
 * Provides network helpers: a user-agent string, connectivity and Wi-Fi checks through
 * ConnectivityManager, and a lazily created singleton EventSource that records host entries.
 * setHost stores the chosen host and notifies each registered listener. It then gathers the
 * entries from the holders those listeners create and feeds them to the event source, which
 * registers every host with HttpDnsCache and sorts it into primaryHosts and/or secondaryHosts.
 * This class only ever adds to those two sets.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.TextUtils;

import com.vallenix.android.network.storage.NetworkStore;
import com.zebra.android.common.util.Type;
import com.zebra.android.lib.net.NetConfigManager;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;


public final class NetworkTools {

    /**
     * The field is volatile so that double-checked creation publishes a fully built instance to
     * other threads.
     */
    public static volatile EventSource hostChangeListener = null;

    static {
        getHostChangeListener();
    }
    /**
     * These sets are filled by the event source: this one from entries flagged primary, the next
     * from entries flagged secondary, and an entry can land in both.
     */
    public static final HashSet primaryHosts = new HashSet();
    public static final HashSet secondaryHosts = new HashSet();

    /**
     * Joins the app name and version, fixed platform tokens, ZBSupplier/<manufacturer> and
     * ZBModel/<model> with a trailing space, then passes the result through
     * UserAgentHelper.interceptUserAgent.
     */
    public static String getUserAgent() {
        return UserAgentHelper.interceptUserAgent(NetConfigManager.getInstance().getHeaderParameterConfig().getAppName() + "/" + AppInfo.getPackageInfo2().versionName + " Android SampleApp SampleStudy ZBSupplier/" + Build.MANUFACTURER + " ZBModel/" + Build.MODEL + " ");
    }

    /**
     * Decides from the active network's capabilities. A missing ConnectivityManager or null
     * capabilities gives false, and a getActiveNetwork exception is logged before the lookup
     * continues with a null network.
     */
    public static boolean isNetworkAvailable() {
        Context appContext = AppContextUtils.getAppContext();
        Intrinsics.checkNotNullParameter(appContext, "context");
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
        Network network = null;
        if (connectivityManager != null) {
            try {
                network = connectivityManager.getActiveNetwork();
            } catch (Exception e) {
                TreeLogger.LogTree tree = TreeLogger.tree;
                tree.tag("NetworkTools");
                tree.logThrowable(e);
            }
        }
        boolean available = false;
        if (connectivityManager != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            // Wi-Fi, cellular, ethernet or bluetooth transport
            if (networkCapabilities != null && (networkCapabilities.hasTransport(1)
                    || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3)
                    || networkCapabilities.hasTransport(2))) {
                available = true;
            }
        }
        return available;
    }

    /**
     * Returns true only for an active network whose capabilities include transport 1, the Wi-Fi
     * transport; any failure while getting the network counts as having no network.
     */
    public static boolean isWifiConnected() {
        Context appContext = AppContextUtils.getAppContext();
        Intrinsics.checkNotNullParameter(appContext, "context");
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
        Network network;
        try {
            network = connectivityManager != null ? connectivityManager.getActiveNetwork() : null;
        } catch (Throwable th) {
            network = null;
        }
        if (!(network == null || connectivityManager == null)) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities == null || !networkCapabilities.hasTransport(1)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static EventSource getInstance() {
        return getHostChangeListener();
    }

    /**
     * Uses double-checked creation under the class lock so that concurrent first calls share one
     * instance, and the listener list is set before the instance is published.
     */
    public static EventSource getHostChangeListener() {
        if (hostChangeListener == null) {
            synchronized (NetworkTools.class) {
                if (hostChangeListener == null) {
                    EventSource source = new EventSource() {
                        // Registers each entry's host with the DNS cache and adds it to the sets
                        // its flags select. An entry whose host equals the CUSTOM type name also
                        // adds the saved custom host to the same sets.
                        @Override
                        public final void onEntriesChanged(Collection<HostEntry> collection) {
                            HashSet hashSet = NetworkTools.primaryHosts;
                            HashSet hashSet2 = NetworkTools.secondaryHosts;
                            HttpDnsCache dnsCache = HttpDnsCache.getInstance();
                            Iterator iterator = collection.iterator();
                            while (iterator.hasNext()) {
                                HostEntry hostEntry = (HostEntry) iterator.next();
                                String host = hostEntry.host;
                                dnsCache.addHost(host);
                                boolean primary = hostEntry.primary;
                                if (primary) {
                                    hashSet.add(host);
                                }
                                boolean secondary = hostEntry.secondary;
                                if (secondary) {
                                    hashSet2.add(host);
                                }
                                NetworkStore.getInstance().getClass();
                                // An empty stored value means no custom host is saved, so only the
                                // CUSTOM name itself is added.
                                String customHost = NetworkStore.getGroupLocal().getString("host.custom.str", "");
                                if (TextUtils.equals(host, Type.CUSTOM.getName()) && !TextUtils.isEmpty(customHost)) {
                                    if (primary) {
                                        hashSet.add(customHost);
                                    }
                                    if (secondary) {
                                        hashSet2.add(customHost);
                                    }
                                }
                            }
                        }
                    };
                    source.listeners = new LinkedList<>();
                    hostChangeListener = source;
                }
            }
        }
        return hostChangeListener;
    }

    /**
     * Persists the chosen host and updates the event source's name before any listener is told
     * about it, so each listener reads the new name.
     */
    public static void setHost(String host) {
        NetworkStore.getInstance().getClass();
        JsonParser.putString(NetworkStore.getGroupLocal(), "host.set.name", host);
        EventSource hostChangeListener2 = getHostChangeListener();
        hostChangeListener2.name = host;
        HashSet newSet = new HashSet();
        // Under the listeners' lock: a service that starts on another thread registers meanwhile.
        synchronized (hostChangeListener2) {
            Iterator iterator = hostChangeListener2.listeners.iterator();
            while (iterator.hasNext()) {
                Listener listener = (Listener) iterator.next();
                listener.notifyHost(hostChangeListener2.name);
                newSet.addAll(listener.createHolder().entries.values());
            }
        }
        // This call runs after the lock is released, so the DNS and host-set updates do not hold
        // the listeners' monitor.
        hostChangeListener2.onEntriesChanged(newSet);
    }
}
