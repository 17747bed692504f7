/*
 * Turns raw touch events from one window into tap, scroll and swipe analytics reports. Each event
 * passed to handleTouchEvent goes to a GestureDetector whose callbacks land in this class. A tap
 * is reported at once. The first scroll or fling of a gesture reports a start through the
 * analytics executor and records the action and its target view. On the closing ACTION_UP that
 * action is reported as finished and the state is reset. Targets are found by a breadth-first walk
 * of the decor view tree that descends only into children whose window bounds contain the touch
 * point.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsSeekBar;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.cytavel.octopus.android.rum.ActionType;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GestureTracker implements GestureDetector.OnGestureListener {
    @NotNull
    public final Context context;
    @NotNull
    public final PageTracker analytics;

    /**
     * The scrolled or flung view of the current gesture, held weakly so a detached view can still
     * be collected; it is cleared on every ACTION_UP.
     */
    @NotNull
    public WeakReference<View> targetRef;

    /**
     * Non-null from the first reported scroll or fling until ACTION_UP. While it is set, later
     * scroll and fling callbacks report nothing new, so one gesture yields one start and at most
     * one finish.
     */
    @Nullable
    public ActionType pendingAction;

    /**
     * Scratch buffer that collectHitViews reuses for getLocationInWindow results, so traversals on
     * one instance must not overlap.
     */
    @NotNull
    public final int[] location;

    @NotNull
    public final GestureDetector gestureDetector;

    @NotNull
    public final WeakReference<Window> windowRef;

    public GestureTracker(@NotNull Context context, @NotNull WeakReference<Window> window, @NotNull PageTracker analytics) {
        this.context = context;
        this.windowRef = window;
        this.analytics = analytics;
        this.gestureDetector = new GestureDetector(context, this);
        this.location = new int[2];
        targetRef = new WeakReference<View>(null);
        // With long press disabled, onLongPress never fires, and a long hold does not stop later
        // movement from arriving as a scroll.
        gestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public boolean onDown(@NotNull MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(@NotNull MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(@NotNull MotionEvent e) {
        Window window = windowRef.get();
        if (window == null) {
            return false;
        }
        View rootView = window.getDecorView();
        if (rootView == null) {
            return false;
        }
        final float x = e.getX();
        final float y = e.getY();
        View target = null;
        // The root is queued without a hit test, and each visited group queues only the children
        // under the tap. Since the walk is breadth-first, the last clickable visible view dequeued
        // sits at the deepest level with a clickable hit.
        LinkedList<View> queue = new LinkedList<>();
        queue.addFirst(rootView);
        while (!queue.isEmpty()) {
            View parent = queue.removeFirst();
            if (parent.isClickable() && parent.getVisibility() == View.VISIBLE) {
                target = parent;
            }
            if (parent instanceof ViewGroup) {
                collectHitViews((ViewGroup) parent, x, y, queue, location);
            }
        }
        if (target != null) {
            // Taps go straight to analytics.track on the calling thread with an empty map. Scrolls
            // and swipes go through analytics.executor instead.
            analytics.track(ActionType.TAP, describeView(target), MapsKt.emptyMap());
        }
        return false;
    }

    @Override
    public boolean onScroll(@Nullable MotionEvent e1, @NotNull MotionEvent e2, float distanceX,
                            float distanceY) {
        // Only the first scroll callback of a gesture reports. The hit test uses the down event
        // e1, so the view under the starting point is chosen even if the finger has since moved
        // off it.
        if (pendingAction == null) {
            if (e1 == null) {
                return false;
            }
            final Window window = windowRef.get();
            if (window == null) {
                return false;
            }
            final View rootView = window.getDecorView();
            if (rootView == null) {
                return false;
            }
            View target = findScrollableView(rootView, e1.getX(), e1.getY());
            if (target == null) {
                return false;
            }
            ActionType action = ActionType.SCROLL;
            String name = describeView(target);
            Map map = MapsKt.emptyMap();
            // The start report runs on analytics.executor, so this touch callback does not wait
            // for it.
            analytics.executor.execute(new ActionReportTask(analytics, action, name, map));
            pendingAction = action;
            targetRef = new WeakReference<View>(target);
        }
        return false;
    }

    @Override
    public void onLongPress(@NotNull MotionEvent e) {

    }

    @Override
    public boolean onFling(@Nullable MotionEvent e1, @NotNull MotionEvent e2, float velocityX,
                           float velocityY) {
        // A fling with no earlier scroll reports its own SWIPE start. Otherwise it only upgrades a
        // pending SCROLL, and the finish report then carries SWIPE.
        if (pendingAction == null) {
            if (e1 == null) {
                return false;
            }
            final Window window = windowRef.get();
            if (window == null) {
                return false;
            }
            final View rootView = window.getDecorView();
            if (rootView == null) {
                return false;
            }
            View target = findScrollableView(rootView, e1.getX(), e1.getY());
            if (target == null) {
                return false;
            }
            ActionType action = ActionType.SWIPE;
            String name = describeView(target);
            Map map = MapsKt.emptyMap();
            analytics.executor.execute(new ActionReportTask(analytics, action, name, map));
            pendingAction = action;
            targetRef = new WeakReference<View>(target);
        } else {
            if (pendingAction == ActionType.SCROLL) {
                // many scrolls → one swipe (recognized as one interaction instead of many scrolls)
                pendingAction = ActionType.SWIPE;
            }
        }
        return false;
    }

    public final void handleTouchEvent(@NotNull MotionEvent event) {
        // The detector must see the event first, because it delivers onFling while handling
        // ACTION_UP. That way a fling's state is in place before the finish step below reads
        // pendingAction.
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (pendingAction != null) {
                final View target = targetRef.get();
                // If the target view has already been collected, no finish report is sent, but the
                // state is still reset.
                if (target != null) {
                    String name = describeView(target);
                    Map map = MapsKt.emptyMap();
                    analytics.executor.execute(new ActionFinishTask(analytics, pendingAction, name, map, 0));
                }
            }
            // The reset runs on every ACTION_UP, even after a plain tap, so each gesture starts
            // with no pending action.
            pendingAction = null;
            targetRef.clear();
        }
    }

    public final View findScrollableView(View view, float x, float y) {
        View target = null;
        LinkedList<View> queue = new LinkedList<>();
        queue.add(view);

        // The last visible scrollable view found under the point wins.
        while (!queue.isEmpty()) {
            View parent = queue.removeFirst();
            if (parent.getVisibility() == View.VISIBLE) {
                // isAssignableFrom on the runtime class means subclasses of these four types also
                // count as scrollable.
                if (ScrollingView.class.isAssignableFrom(parent.getClass()) ||
                        AbsListView.class.isAssignableFrom(parent.getClass()) ||
                        ScrollView.class.isAssignableFrom(parent.getClass()) ||
                        AbsSeekBar.class.isAssignableFrom(parent.getClass())) {
                    target = parent;
                }
            }
            if (parent instanceof ViewGroup) {
                collectHitViews((ViewGroup) parent, x, y, queue, location);
            }
        }
        return target;
    }

    public final String describeView(View view) {
        // A Button whose id has the entry name submit gives Button(submit). A view without a
        // resource id makes getResourceEntryName throw, which gives Button().
        int viewId = view.getId();
        String viewResourceName;
        try {
            viewResourceName = context.getResources().getResourceEntryName(viewId);
        } catch (Resources.NotFoundException ignored) {
            viewResourceName = "";
        }
        return view.getClass().getSimpleName() + "(" + viewResourceName + ")";
    }

    // Queues the visible group's children whose window bounds contain the point.
    public static void collectHitViews(ViewGroup parent, float xInWindow, float yInWindow, LinkedList<View> queue,
                                       int[] containerLocation) {
        // Bounds are inclusive on both edges: a child at window x 100 with width 50 accepts tap x
        // from 100 to 150. An invisible parent queues none of its children.
        if (parent.getVisibility() == View.VISIBLE) {
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                child.getLocationInWindow(containerLocation);
                int x = containerLocation[0];
                int y = containerLocation[1];
                int width = child.getWidth();
                int height = child.getHeight();
                if (!(xInWindow < x) && !(xInWindow > x + width) && !(yInWindow < y) && !(yInWindow > y + height)) {
                    queue.add(child);
                }
            }
        }
    }
}
