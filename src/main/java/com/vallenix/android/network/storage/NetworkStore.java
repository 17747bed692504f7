/*
 * Gives access to a shared config store and a server-adjusted clock. getStorageService lazily
 * creates the NetworkDatabase singleton with double-checked locking and returns its ConfigStore
 * table. getServerTime adds a cached time delta from that store to the local clock, and
 * getInstance lazily creates the one NetworkStore.
 */
package com.vallenix.android.network.storage;

import androidx.annotation.NonNull;

import java.util.LinkedList;

import unnamed.ConfigStore;
import unnamed.DatabaseBase;
import unnamed.JsonParser;
import unnamed.NetworkDatabase;

public final class NetworkStore extends JsonParser {
    /**
     * Capped at ten: once ten values are held, add first removes the oldest, so an eleventh add
     * evicts the first value.
     */
    public final LinkedList<Long> recentValues = new LinkedList<Long>() {
        @Override
        public boolean add(Long newVal) {
            if (size() >= 10) {
                pollFirst();
            }
            return super.add(newVal);
        }
    };

    public Long timeDelta;
    public static NetworkStore instance;

    @NonNull
    public static ConfigStore getStorageService() {
        if (NetworkDatabase.instance == null) {
            synchronized (NetworkDatabase.class) {
                if (NetworkDatabase.instance == null) {
                    NetworkDatabase.instance = new NetworkDatabase();
                }
            }
        }
        DatabaseBase database = NetworkDatabase.instance;
        return (ConfigStore) database.getTable(ConfigStore.class, NetworkDatabase.commonPrefTable);
    }

    /** The same store as {@link #getStorageService()}. */
    @NonNull
    public static ConfigStore getGroupLocal() {
        return getStorageService();
    }

    public static NetworkStore getInstance() {
        if (instance == null) {
            synchronized (NetworkStore.class) {
                if (instance == null) {
                    instance = new NetworkStore();
                }
            }
        }
        return instance;
    }

    public final long getServerTime() {
        long currentTimeMillis = System.currentTimeMillis();
        if (timeDelta == null) {
            // Read only on first use and then cached; for example, a stored delta of 500 at local
            // time 1000 gives 1500.
            timeDelta = getStorageService().getLong("time.delta");
        }
        return timeDelta + currentTimeMillis;
    }
}
