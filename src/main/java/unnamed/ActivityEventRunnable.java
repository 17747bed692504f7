/*
 * Runnable that reports a view start for one activity: when run, it turns the activity and key
 * into three strings and sends them, with the attributes, as a StartViewEvent through the owner's
 * tracker.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import java.util.Map;

import kotlin.Triple;

public final class ActivityEventRunnable implements Runnable {
    public final PageTracker owner;
    public final Activity activity;
    public final String key;
    public final Map attributes;

    public ActivityEventRunnable(PageTracker owner, Activity activity, String key, Map attributes) {
        this.owner = owner;
        this.activity = activity;
        this.key = key;
        this.attributes = attributes;
    }

    @Override
    public final void run() {
        PageTracker owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$key");
        Map attributes = this.attributes;
        Intrinsics.checkNotNullParameter(attributes, "$attributes");
        // Each part of the triple must be a string or null, or the casts below throw
        // ClassCastException. key is not null-checked and goes in as it is.
        Triple triple = PageTracker.getComponentTriple(activity, key);
        RumEvent.StartViewEvent event = new RumEvent.StartViewEvent((String) triple.getFirst(), (String) triple.getSecond(), (String) triple.getThird(), attributes);
        owner.tracker.dispatchEvent(event);
    }
}
