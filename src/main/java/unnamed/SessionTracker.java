/*
 * Keeps a monitoring session's id, start time and active flag, and routes each event to the
 * current view node. handleEvent drops everything after a stop event and may start a new session
 * by age or inactivity. It sends an application-start action to a one-off launch view. For
 * resource, action, error and ANR events with no view, it first creates a background view. The
 * event then goes to the current view, which returns the node to keep. A start-view event finally
 * replaces the current view with a new node. buildSessionInfo snapshots the session into a
 * RumContext.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.cytavel.octopus.android.rum.ActionType;
import com.cytavel.octopus.android.rum.internal.node.ViewNode;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionTracker {
    public static final long DEFAULT_INACTIVITY_TIMEOUT_NANOS = TimeUnit.MINUTES.toNanos(15L);
    public static final long DEFAULT_MAX_SESSION_NANOS = TimeUnit.HOURS.toNanos(4L);
    
    @NotNull
    public final StateMachineController config;
    @NotNull
    public final ValueObserver eventWriter;
    @NotNull
    public final ScheduledExecutorService scheduler;
    @NotNull
    public final PageTracker clock;
    @NotNull
    public final LazyViewEventFile logger;
    @NotNull
    public final MemoryUsageMonitor featureFlags;
    @Nullable
    public final FrameMetricsMonitor eventFilter;
    /**
     * Always fifteen minutes: a view or action start after a longer gap begins a new session.
     */
    public final long inactivityTimeoutNanos;
    /**
     * Always four hours, measured from the latest rotation.
     */
    public final long maxSessionNanos;
    public String sessionId;
    /**
     * Stays 0 until the first view is created, and is then set from that view's timestamp.
     */
    public long sessionStartTime;
    /**
     * Once false it stays false, because handleEvent returns at its top for every later event.
     */
    public boolean active;
    public boolean trackViews;
    /**
     * Set only by rotateSession, so it holds the monotonic time of the latest rotation.
     */
    public long lastEventNanos;
    /**
     * Time of the latest view or action start, used for the inactivity check.
     */
    public long lastInteractionNanos;
    /**
     * Null when no view is open; handleEvent replaces it with whatever the view returns.
     */
    @Nullable
    public ViewNode currentView;
    
    public SessionTracker(
            StateMachineController config, ValueObserver eventWriter, ScheduledExecutorService scheduler, PageTracker clock,
            LazyViewEventFile logger, MemoryUsageMonitor featureFlags, FrameMetricsMonitor eventFilter
    ) {
        this.config = config;
        this.eventWriter = eventWriter;
        this.scheduler = scheduler;
        this.clock = clock;
        this.logger = logger;
        this.featureFlags = featureFlags;
        this.eventFilter = eventFilter;
        this.inactivityTimeoutNanos = DEFAULT_INACTIVITY_TIMEOUT_NANOS;
        this.maxSessionNanos = DEFAULT_MAX_SESSION_NANOS;
        this.active = true;
        this.trackViews = true;
        new SecureRandom();
        // Called here so sessionId is set before buildSessionInfo, which throws while it is null.
        this.rotateSession();
    }
    
    @NotNull
    public final RumContext buildSessionInfo() {
        StateMachineController info = config;
        String sessionId = this.sessionId;
        if (sessionId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionId");
            throw null;
        }
        boolean isSessionActive = active;
        long startTime = this.sessionStartTime;
        
        // the last argument is the mask of parameters left at their defaults
        return RumContext.copy(info.tracker, sessionId, isSessionActive, startTime, null, null, null, null, 241);
    }
    
    @Nullable
    public final void handleEvent(@NotNull RumEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!active) {
            return;
        }
        
        // The stop event still falls through to the current view below, so the view receives it
        // too.
        if (event instanceof RumEvent.StopSessionEvent) {
            active = false;
        } else {
            long now = System.nanoTime();
            boolean isActivityEvent = event instanceof RumEvent.StartViewEvent || event instanceof RumEvent.StartActionEvent;
            
            // Because lastEventNanos moves only on rotation, any event arriving more than four
            // hours after the last rotation starts a new session id.
            if (now - lastEventNanos > maxSessionNanos) {
                rotateSession();
            } else if (isActivityEvent && now - lastInteractionNanos > inactivityTimeoutNanos) {
                rotateSession();
            }
            
            // This is updated after the check, so the gap is measured from the previous
            // interaction.
            if (isActivityEvent) lastInteractionNanos = now;
        }
        
        if (event instanceof RumEvent.StartActionEvent) {
            final RumEvent.StartActionEvent ae2 = (RumEvent.StartActionEvent) event;
            if (ae2.type == ActionType.APPLICATION_START) {
                // The launch view is opened and closed at the same event time, and its returned
                // nodes are discarded. The method returns before currentView changes. It always
                // passes true for tracking.
                ViewNode applicationLaunchView = createViewNode(
                        "com.octopus.application-launch.view", "com/octopus/application-launch/view",
                        "ApplicationLaunch", MapsKt.emptyMap(), ae2.eventTime, true
                );
                applicationLaunchView.handleEvent(ae2);
                applicationLaunchView.handleEvent(new RumEvent.StopViewEvent("com.octopus.application-launch.view", MapsKt.emptyMap(), ae2.eventTime));
                
                return;
            }
        }
        
        boolean requiresBackgroundView = event instanceof RumEvent.StopResourceEvent || event instanceof RumEvent.StartActionEvent || event instanceof RumEvent.AddErrorEvent || event instanceof RumEvent.AddAnrEvent;
        // Gives events that arrive with no open view a background view to land in.
        if (currentView == null && requiresBackgroundView) {
            currentView = createViewNode("com.octopus.background.view", "com/octopus/background/view", "Background", MapsKt.emptyMap(), event.getEventTime(), trackViews);
        }
        
        ViewNode view = currentView;
        // The view decides its successor; a null return clears currentView.
        currentView = (view != null) ? view.handleEvent(event) : null;
        
        if (event instanceof RumEvent.StartViewEvent) {
            final RumEvent.StartViewEvent sve = (RumEvent.StartViewEvent) event;
            // The previous view has already handled this start event before it is replaced.
            currentView = createViewNode(sve.id, sve.url, sve.name, sve.attributes, event.getEventTime(), trackViews);
        }
    }
    
    public final void rotateSession() {
        String newSessionId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(newSessionId, "toString(...)");
        sessionId = newSessionId;
        // At construction the start time is still 0, so it stays 0 and the first view fills it in;
        // later rotations use the wall clock.
        if (sessionStartTime != 0L) {
            sessionStartTime = System.currentTimeMillis();
        }

        lastEventNanos = System.nanoTime();
        // Every session is sampled, so its views are sent.
        trackViews = true;
    }
    
    public final ViewNode createViewNode(
            String viewName, String viewPath, String viewLabel, Map<String, ? extends Object> attributes, ProcessStartTime timestamp, boolean trackViews
    ) {
        // Set from the first view created; rotateSession sets it for each later session.
        if (sessionStartTime == 0L) {
            // Uses the view timestamp's UTC milliseconds.
            sessionStartTime = timestamp.utcMs;
        }
        
        return new ViewNode(this, timestamp, attributes, viewName, viewPath, viewLabel, eventWriter, trackViews, scheduler, clock, logger, featureFlags, eventFilter);
    }
}
