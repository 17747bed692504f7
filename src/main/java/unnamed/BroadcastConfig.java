/*
 * Collects local-broadcast actions with their listeners and serves them all through one
 * BroadcastReceiver registered on a LocalBroadcastManager. The chained register(action, listener)
 * calls fill the map, and register(manager) then builds the IntentFilter from the map's keys at
 * that moment. Incoming intents are routed by action to that action's listeners in the order they
 * were added. unregister(manager) drops the receiver so that a later register(manager) can build a
 * new filter.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The local broadcasts a screen listens to: each action with the listeners it goes to, registered
 * with the app's LocalBroadcastManager while the screen lives.
 */
public class BroadcastConfig {

    /** A screen or helper that names its broadcasts and handles them. */
    public interface BroadcastListener {
        BroadcastConfig onCreateBroadcastConfig();

        void onBroadcast(Intent intent);
    }

    public final Map<String, List<BroadcastListener>> listeners = new LinkedHashMap<>();
    private BroadcastReceiver receiver;

    public BroadcastConfig register(String action, BroadcastListener listener) {
        // Adding the same listener twice for one action puts it in the list twice, so it is called
        // twice for each broadcast.
        List<BroadcastListener> list = listeners.get(action);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(action, list);
        }
        list.add(listener);
        return this;
    }

    public void register(LocalBroadcastManager manager) {
        // A second call while registered does nothing, so actions added after the first call are
        // not in the filter until unregister and register run again.
        if (receiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : listeners.keySet()) {
            filter.addAction(action);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                List<BroadcastListener> list = listeners.get(intent.getAction());
                if (list != null) {
                    // Iterates over a copy, so a listener that adds listeners during delivery does
                    // not cause a ConcurrentModificationException on the live list.
                    for (BroadcastListener listener : new ArrayList<>(list)) {
                        listener.onBroadcast(intent);
                    }
                }
            }
        };
        manager.registerReceiver(receiver, filter);
    }

    /**
     * Does nothing when no receiver is registered. Clearing the field lets a later
     * register(manager) build a fresh filter.
     */
    public void unregister(LocalBroadcastManager manager) {
        if (receiver != null) {
            manager.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
