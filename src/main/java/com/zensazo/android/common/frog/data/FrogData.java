package com.zensazo.android.common.frog.data;

import android.os.SystemClock;

import com.vallenix.android.zebraenglish.frog.FrogEventLogger;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * A frog (analytics) event: its URL is the keys joined by "/" ("/click/webview/back"), with the
 * extras it carries. A timed event starts under its URL and is logged with its duration on finish.
 */
public class FrogData {
    private static final Map<String, Long> startTimes = new HashMap<>();

    public final String url;
    public final LinkedHashMap<String, Object> extras = new LinkedHashMap<>();

    public FrogData(String... keys) {
        this.url = composeUrl(keys);
    }

    /** "/" followed by the keys without their slashes, the empty ones left out. */
    public static String composeUrl(String... keys) {
        StringBuilder url = new StringBuilder();
        for (String key : keys) {
            String part = key == null ? "" : key.replace("/", "");
            if (!part.isEmpty()) {
                url.append('/').append(part);
            }
        }
        return url.toString();
    }

    public FrogData extra(String key, Object value) {
        extras.put(key, value);
        return this;
    }

    public void log() {
        Pair[] params = new Pair[extras.size()];
        int i = 0;
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            params[i++] = new Pair<>(entry.getKey(), entry.getValue());
        }
        FrogEventLogger.logEvent(url, params);
    }

    /** Starts the timed event under this URL; finishEvent logs it with its duration. */
    public void startEvent() {
        synchronized (startTimes) {
            startTimes.put(url, SystemClock.elapsedRealtime());
        }
    }

    /** Logs the timed event started under url with its duration in milliseconds; nothing if none was started. */
    public static void finishEvent(String url) {
        Long start;
        synchronized (startTimes) {
            start = startTimes.remove(url);
        }
        if (start != null) {
            FrogEventLogger.logEvent(url, new Pair<>("duration", SystemClock.elapsedRealtime() - start));
        }
    }
}
