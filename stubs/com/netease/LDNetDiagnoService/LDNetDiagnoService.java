// Stand-in for the LDNetDiagnoService network diagnosis library (not served). It really probes
// each domain it is given: resolves its addresses and times a TCP connection to ports 443 and 80,
// reporting each line to the listener on the main thread as it goes, then the whole log when
// done. Traceroute is not done here.
package com.netease.LDNetDiagnoService;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

public class LDNetDiagnoService {
    private static final int TIMEOUT_MS = 3000;

    private final String appCode;
    private final String appName;
    private final String appVersion;
    private final String userId;
    private final String deviceId;
    private final List<String> domains;
    private final LDNetDiagnoListener listener;
    private final StringBuilder log = new StringBuilder();
    private volatile boolean stopped;
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * The context and the carrier, ISO country, mobile country and mobile network code arguments
     * are dropped here, so none of them reaches the log, whereas the library writes those carrier
     * details into its report.
     */
    public LDNetDiagnoService(Context context, String appCode, String appName, String appVersion, String userId,
            String deviceId, List<String> domains, String carrierName, String isoCountryCode,
            String mobileCountryCode, String mobileNetCode, LDNetDiagnoListener listener) {
        this.appCode = appCode;
        this.appName = appName;
        this.appVersion = appVersion;
        this.userId = userId;
        this.deviceId = deviceId;
        this.domains = domains;
        this.listener = listener;
    }

    /**
     * The flag is ignored here and no traceroute ever runs, unlike the library, where this setting
     * turns its traceroute on or off.
     */
    public void setEnableTraceRoute(boolean enable) {
    }

    public void setIfUseJNICTrace(boolean use) {
    }

    public void setIfShowModelInfo(boolean show) {
    }

    /** Runs the diagnosis on a thread of its own. */
    public void execute() {
        new Thread(this::diagnose, "LDNetDiagnoService").start();
    }

    public void stopNetDialogsis() {
        stopped = true;
    }

    private void diagnose() {
        update("App: " + appName + " (" + appCode + ") " + appVersion + ", user " + userId + ", device " + deviceId + "\n");
        if (domains != null) {
            for (String domain : domains) {
                if (stopped) {
                    break;
                }
                probe(domain);
            }
        }
        String all = log.toString();
        main.post(() -> listener.OnNetDiagnoFinished(all));
    }

    private void probe(String domain) {
        update("Domain: " + domain + "\n");
        String host = domain;
        int explicitPort = -1;
        int colon = domain.lastIndexOf(':');
        if (colon > 0) {
            host = domain.substring(0, colon);
            explicitPort = Integer.parseInt(domain.substring(colon + 1));
        }
        InetAddress[] addresses;
        long start = System.currentTimeMillis();
        try {
            addresses = InetAddress.getAllByName(host);
        } catch (Exception e) {
            update("DNS: failed (" + e.getMessage() + ")\n");
            return;
        }
        StringBuilder resolved = new StringBuilder();
        for (InetAddress address : addresses) {
            resolved.append(address.getHostAddress()).append(' ');
        }
        update("DNS: " + resolved.toString().trim() + " (" + (System.currentTimeMillis() - start) + "ms)\n");
        int[] ports = explicitPort > 0 ? new int[]{explicitPort} : new int[]{443, 80};
        for (int port : ports) {
            long connectStart = System.currentTimeMillis();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(addresses[0], port), TIMEOUT_MS);
                update("TCP " + port + ": connected (" + (System.currentTimeMillis() - connectStart) + "ms)\n");
            } catch (Exception e) {
                update("TCP " + port + ": failed (" + e.getMessage() + ")\n");
            }
        }
    }

    private void update(String line) {
        log.append(line);
        main.post(() -> listener.OnNetDiagnoUpdated(line));
    }
}
