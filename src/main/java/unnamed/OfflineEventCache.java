/*
 * Buffers events as JSON strings under time-plus-random keys and later hands them to the uploader
 * in batches. saveEvent writes each event to the key-value store and keeps it in memory only when
 * that write throws. flushPending uploads batches built by collectPending from stored and
 * in-memory entries, then deletes the returned keys from both, with database access locked on the
 * store object.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONException;

public final class OfflineEventCache implements EventStore {
    public final FrogUploader uploader;
    public final KeyValueStore store;
    public final CacheSizePolicy config;
    public final Random random = new Random();
    public final HashMap<String, String> pendingEvents = new HashMap<>();

    public OfflineEventCache(final KeyValueStore cacheStore, final FrogUploader uploader,
                             final CacheSizePolicy cacheSizePolicy) {
        this.store = cacheStore;
        this.uploader = uploader;
        this.config = cacheSizePolicy;
    }

    public void saveEvent(final JsonPayloadFactory eventBuilder) {
        String jsonString = null;
        try {
            // A JSONException leaves jsonString null, so the event is dropped by the emptiness
            // check below, as is an empty string.
            jsonString = eventBuilder.toJson();
        } catch (JSONException e) {
        }
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        // Keys look like "123-45" or "123--7" since the random part may be negative; sorting
        // compares them as strings, millisecond part first.
        String key = String.format(
                Locale.CHINA,
                "%d-%d",
                System.currentTimeMillis(),
                random.nextInt());
        try {
            store.putValue(key, jsonString);
        } catch (Exception e) {
            // Keep the event in memory; drop the oldest entries when the cache is full
            if (pendingEvents != null) {
                // At 1024 or more entries, the 102 smallest keys are evicted first, so 1024
                // entries become 922, then 923 after the put.
                if (pendingEvents.size() < 1024) {

                } else {
                    ArrayList<String> keys = new ArrayList<>(pendingEvents.keySet());
                    Collections.sort(keys);
                    for (int i = 0; i < keys.size() && i < 102; ++i) {
                        if (i < 1024) {
                            pendingEvents.remove(keys.get(i));
                        }
                    }
                }
            }
            pendingEvents.put(key, jsonString);
        }
    }

    public void flushPending() {
        try {
            AbstractList<Pair<String, String>> pendingEvents = collectPending();
            while (!pendingEvents.isEmpty()) {
                final Set<String> uploadedKeys = uploader.groupAndBuild(pendingEvents);
                if (!uploadedKeys.isEmpty()) {
                    for (String key : uploadedKeys) {
                        OfflineEventCache.this.pendingEvents.remove(key);
                    }
                    synchronized (store) {
                        ((CacheDatabaseHelper) store.value).removeKeys(uploadedKeys);
                    }
                }

                // Another round runs only when every collected entry came back uploaded and the
                // batch reached the limit; with limit 50, 50 sent and 50 returned continues, 30
                // returned stops.
                if (uploadedKeys.size() != pendingEvents.size() ||
                        uploadedKeys.size() < config.getLimit()) {
                    break;
                }
                pendingEvents = collectPending();
            }
        } catch (Exception e) {
        }
    }

    public AbstractList<Pair<String, String>> collectPending() {
        Map<String, String> candidates = new HashMap<>();
        candidates.putAll(pendingEvents);
        AbstractList<Pair<String, String>> sql = new LinkedList<>();
        try {
            int limit = config.getLimit();
            synchronized (store) {
                // If this read throws, sql stays the empty list and only in-memory entries are
                // returned.
                sql = ((CacheDatabaseHelper) store.value).getKeys(limit);
            }
        } catch (Exception ignored) {
        }
        // Stored rows come first; in-memory entries whose key the store already returned are left
        // out, and the rest are appended, beyond the limit if need be.
        for (Pair<String, String> entry : sql) {
            candidates.remove(entry.first);
        }
        for (Map.Entry<String, String> entry : candidates.entrySet()) {
            sql.add(new Pair<String, String>(entry.getKey(), entry.getValue()));
        }
        return sql;
    }
}
