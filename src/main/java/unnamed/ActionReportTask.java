/*
 * Captures an action's type, name and attributes at construction, and when run wraps them in a
 * start-action event and hands it to the tracker held by the given page tracker.
 */
package unnamed;

import com.cytavel.octopus.android.rum.ActionType;

import java.util.Map;

public final class ActionReportTask implements Runnable {
    public final PageTracker pageTracker;
    public final ActionType type;
    public final String name;
    public final Map attributes;

    public ActionReportTask(PageTracker pageTracker, ActionType actionType, String str, Map map) {
        this.pageTracker = pageTracker;
        this.type = actionType;
        this.name = str;
        this.attributes = map;
    }

    @Override
    public final void run() {
        RumEvent.StartActionEvent event = new RumEvent.StartActionEvent(this.type, this.name, false, this.attributes);
        // The tracker is read from pageTracker when the task runs, not when it is built.
        this.pageTracker.tracker.dispatchEvent(event);
    }
}
