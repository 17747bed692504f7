/*
 * Keeps a name and a list of ServiceHost listeners; addListener, reached directly or through four
 * aliases, registers each listener once, points it back at this source and, if a name is set,
 * sends it that name and reports the listener's registry entries to the subclass's
 * onEntriesChanged.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class EventSource {
    public String name;
    public LinkedList listeners;


    // Registers the listener once and passes it the current name and entries.
    public final synchronized void addListener(ServiceHost listener)
    {
        Iterator iterator;
        iterator = this.listeners.iterator();

        while(iterator.hasNext())
        {
            // Duplicates are found by identity, not by equals.
            if ((ParcelFactory) iterator.next() == listener)
                return;
        }

        listener.source = this;
        String currentName = this.name;
        // With no name yet the listener is still added, only without notification.
        if (currentName != null) {
            listener.notifyHost(currentName);
            this.onEntriesChanged(listener.getRegistry().entryMap.values());
        }

        this.listeners.add(listener);
    }

    public final void register(ServiceHost listener) {
        addListener(listener);
    }

    public final void addHost(ServiceHost listener) {
        addListener(listener);
    }

    public final void registerServiceHost(ServiceHost listener) {
        addListener(listener);
    }

    public final void update(ServiceHost listener) {
        addListener(listener);
    }

    public abstract void onEntriesChanged(Collection<HostEntry> entries);
}
