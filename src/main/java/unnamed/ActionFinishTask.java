package unnamed;

import com.cytavel.octopus.android.rum.ActionType;

import java.util.Map;

/**
 * Captures the finished gesture's values now and ends the open action later on the tracker's
 * executor.
 */
public final class ActionFinishTask implements Runnable {
    public final PageTracker pageTracker;
    public final ActionType type;
    public final String name;
    public final Map attributes;

    /**
     * The int argument is ignored.
     */
    public ActionFinishTask(PageTracker pageTracker, ActionType type, String name, Map attributes, int flags) {
        this.pageTracker = pageTracker;
        this.type = type;
        this.name = name;
        this.attributes = attributes;
    }

    @Override
    public final void run() {
        this.pageTracker.tracker.dispatchEvent(new RumEvent.StopActionEvent(this.type, this.name, this.attributes));
    }
}
