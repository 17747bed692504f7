/*
 * Handles a message whose what is 1 by saving its obj as an event in the FrogLogger's offline
 * cache, then counting the rows in the key-value table and letting the cache's size policy decide
 * whether to flush. The policy sees two numbers: the in-memory pending list size and the stored
 * row count. Any other message, or null, returns false, so the Handler falls back to its own
 * handleMessage.
 */
package unnamed;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

public final class CacheCountCallback implements Handler.Callback {
    public final FrogLogger cacheManager;

    public CacheCountCallback(FrogLogger cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        boolean isMatchTarget;
        // Stays 0 when the query throws or yields no row, so the policy then sees an empty store.
        int i = 0;
        if (message != null && message.what == 1) {
            Object obj = message.obj;
            // An obj of another type throws ClassCastException here, before the try, so nothing is
            // saved and no size check runs.
            JsonPayloadFactory jsonPayloadFactory = (JsonPayloadFactory) obj;
            OfflineEventCache logWriter = cacheManager.logWriter;
            try {
                logWriter.saveEvent(jsonPayloadFactory);
            } catch (Throwable th) {
                // a failed save does not stop the size check below
            }

            OfflineEventCache offlineEventCache = this.cacheManager.logWriter;
            CacheSizePolicy cacheSizePolicy = offlineEventCache.config;
            int size = offlineEventCache.pendingEvents.size();
            KeyValueStore keyValueStore = offlineEventCache.store;
            // The count runs under the store object's monitor, the same one any other code
            // synchronizing on this store uses.
            synchronized (keyValueStore) {
                CacheDatabaseHelper cacheDatabaseHelper = (CacheDatabaseHelper) keyValueStore.value;
                Cursor cursor = null;
                try {
                    cursor = cacheDatabaseHelper.getWritableDatabase().rawQuery("SELECT COUNT(*) FROM frogKeyValueTable", null);
                    if (cursor.moveToFirst()) {
                        i = cursor.getInt(0);
                    }

                } catch (Exception e) {
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            // The pending size is read after the save, so it includes the event just added unless
            // saving failed.
            if (cacheSizePolicy.shouldFlush(size, i)) {
                cacheManager.flush();
            }
            isMatchTarget = true;
        } else {
            isMatchTarget = false;
        }

        return isMatchTarget;
    }
}
