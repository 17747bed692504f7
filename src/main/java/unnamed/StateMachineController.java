/*
 * Routes RUM events to the current SessionTracker. When that tracker is inactive and a start-view
 * or start-action event arrives, it is replaced with a fresh one. Every dispatched event refreshes
 * lastActivityNanos. A task on the scheduler reschedules itself every minute and dispatches a
 * KeepAliveEvent once five minutes pass without events. The latest start-view event is remembered
 * so that a session opened by an action can replay it first.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StateMachineController {
    
    @NotNull
    public final ValueObserver eventWriter;
    @NotNull
    public final ScheduledExecutorService scheduler;
    @NotNull
    public final PageTracker clock;
    @NotNull
    public final LazyViewEventFile logger;
    @NotNull
    public final MemoryUsageMonitor dataSource;
    @Nullable
    public final FrameMetricsMonitor fallback;
    @NotNull
    public final RumContext tracker;
    /**
     * The most recent StartViewEvent, replayed into a new session that an action opens.
     */
    @Nullable
    public RumEvent.StartViewEvent lastStartEvent;
    /**
     * Stays zero until the first event; System.nanoTime has an arbitrary origin, so the idle test
     * before any event depends on that origin.
     */
    public long lastActivityNanos;
    @NotNull
    public SessionTracker state;
    public static final long idleTimeoutNanos;
    
    public StateMachineController(@NotNull final RumOptions tracker, @NotNull final ValueObserver eventWriter, @NotNull final ScheduledExecutorService scheduler, @NotNull final PageTracker clock, @NotNull final LazyViewEventFile logger, @NotNull final MemoryUsageMonitor dataSource, @Nullable final FrameMetricsMonitor fallback) {
        this.eventWriter = eventWriter;
        this.scheduler = scheduler;
        this.clock = clock;
        this.logger = logger;
        this.dataSource = dataSource;
        this.fallback = fallback;
        this.tracker = new RumContext("f2a08bc2-21e9-4a9a-9624-c7158858b5b4", 0xFE);
        this.state = new SessionTracker(this, this.eventWriter, this.scheduler, this.clock, this.logger, this.dataSource, this.fallback);
        // The first idle check runs one minute after construction.
        RumExecutorsKt.scheduleTask(this.scheduler, this::checkIdle, 60000L, TimeUnit.MILLISECONDS);
    }
    
    // Sends a keep-alive after five idle minutes, then checks again in a minute
    public final void checkIdle() {
        if (System.nanoTime() - this.lastActivityNanos >= StateMachineController.idleTimeoutNanos) {
            // The keep-alive goes through dispatchEvent, which refreshes lastActivityNanos, so the
            // next keep-alive comes no sooner than five minutes later.
            this.dispatchEvent(new RumEvent.KeepAliveEvent(0));
        }
        RumExecutorsKt.scheduleTask(this.scheduler, this::checkIdle, 60000L, TimeUnit.MILLISECONDS);
    }
    
    @NotNull
    public final void dispatchEvent(@NotNull final RumEvent event) {
        this.lastActivityNanos = System.nanoTime();
        // Only start events can open a new session. Any other event arriving while the tracker is
        // inactive still goes to that inactive tracker.
        if (!this.state.active && (event instanceof RumEvent.StartViewEvent || event instanceof RumEvent.StartActionEvent)) {
            final SessionTracker sessionTracker = this.state = new SessionTracker(this, this.eventWriter, this.scheduler, this.clock, this.logger, this.dataSource, this.fallback);
            // A session opened by an action first receives the remembered start-view event; if
            // none has been seen, nothing is replayed.
            if (!(event instanceof RumEvent.StartViewEvent)) {
                final RumEvent.StartViewEvent lastStartEvent = this.lastStartEvent;
                if (lastStartEvent != null) {
                    sessionTracker.handleEvent(lastStartEvent);
                }
            }
        }
        // Recorded after the session switch, so a new session opened by a start-view event
        // receives it only once, at the end of this method.
        if (event instanceof RumEvent.StartViewEvent) {
            this.lastStartEvent = (RumEvent.StartViewEvent)event;
        }
        // Every event goes to whichever tracker is current, including the event that just opened a
        // new session.
        this.state.handleEvent(event);
    }
    
    static {
        idleTimeoutNanos = TimeUnit.MINUTES.toNanos(5L);
    }
}
