/*
 * Detects the app's first start and reports it once as an application-start action, and wraps each
 * resumed activity's window callback so gestures can be tracked. The constructor estimates when
 * the process started, in both wall-clock and monotonic time, and posts a main-looper task that
 * stamps pendingStartNanos. The first onActivityCreated uses that stamp to classify the start and
 * decide whether a report is pending. The next onActivityResumed sends the report through the
 * dispatcher's executor. Resume and pause install and remove wrappers through the registry's weak
 * map, while start and stop queue view events.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Window;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import com.cytavel.octopus.android.rum.ActionType;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppStartTracker implements Application.ActivityLifecycleCallbacks {
   /**
    * On API 34 and above, the start counts as cold when the first activity is created more than 50
    * ms after the posted main-looper task ran.
    */
   public static final long LAUNCH_WINDOW_NANOS = TimeUnit.MILLISECONDS.toNanos(50L);
   /**
    * A non-cold start is reported only when the first activity is created within one minute of the
    * estimated process start.
    */
   public static final long WARM_WINDOW_NANOS = TimeUnit.MINUTES.toNanos(1L);
   @NotNull
   public final Context appContext;
   @NotNull
   public final PageTracker lifecycleDispatcher;
   @NotNull
   public final PageTrackerCallback callbackRegistry;
   @NotNull
   public final ProcessStartTime processStartTime;
   /**
    * Set by the first onActivityCreated, so later activity creations never reclassify the start or
    * re-arm the report.
    */
   public boolean startupHandled;
   /**
    * Holds System.nanoTime from the posted main-looper task. It is null until that task runs and
    * is cleared once the first creation consumes it.
    */
   @Nullable
   public Long pendingStartNanos;
   /**
    * True from the first creation until the next resume, and only for a non-cold start inside the
    * one-minute window.
    */
   public boolean reportPending;
   /**
    * Stays false when the posted task had not yet run at the first creation, because
    * pendingStartNanos is still null then.
    */
   public boolean coldStart;
   
   public AppStartTracker(@NotNull Context appContext, @NotNull PageTracker lifecycleDispatcher, @NotNull PageTrackerCallback callbackRegistry) {
      this.appContext = appContext;
      this.lifecycleDispatcher = lifecycleDispatcher;
      this.callbackRegistry = callbackRegistry;
      // Gives the process age in milliseconds, not the time since boot: elapsedRealtime 10000 with
      // a process start of 9200 yields 800.
      long elapsedSinceBoot = SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime();
      // Subtracts that age from both clocks, so 800 ms moves nanoTime back by 800000000 ns, giving
      // process start in both time bases.
      this.processStartTime = new ProcessStartTime(System.currentTimeMillis() - elapsedSinceBoot, System.nanoTime() - TimeUnit.MILLISECONDS.toNanos(elapsedSinceBoot));
      // With a non-Application context nothing is registered or posted, so no callbacks arrive and
      // pendingStartNanos stays null.
      if(appContext instanceof Application) {
         ((Application)appContext).registerActivityLifecycleCallbacks(this);
         // The posted task runs only after the work already queued on the main thread, so its
         // timestamp marks when the thread got past that work.
         new Handler(Looper.getMainLooper()).post(() -> {
            this.pendingStartNanos = System.nanoTime();
         });
      }
   
   }
   
   @Override
   public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
      if(this.startupHandled) {
         return;
      }
      this.startupHandled = true;
      Long startNanos = this.pendingStartNanos;
      if(startNanos != null) {
         long value = startNanos;
         // Below API 34 the start is always cold. At API 34 and above, creation 30 ms after the
         // stamp is not cold, while 80 ms after is.
         this.coldStart = Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || System.nanoTime() - value > LAUNCH_WINDOW_NANOS;
         this.pendingStartNanos = null;
      }
      
      // Measured with nanoTime against the estimated start; a 2 s gap on a non-cold start sets
      // reportPending, while a 2 min gap does not.
      long sinceProcessStart = System.nanoTime() - this.processStartTime.nanoTime;
      this.reportPending = !this.coldStart && 0L <= sinceProcessStart && sinceProcessStart <= WARM_WINDOW_NANOS;
   }
   
   @Override
   public void onActivityDestroyed(@NotNull Activity activity) {
   }
   
   @Override
   public void onActivityPaused(@NotNull Activity activity) {
      Window window = activity.getWindow();
      PageTrackerCallback registry = this.callbackRegistry;
      if(window != null) {
         Window.Callback original = window.getCallback();
         WeakHashMap<Window, WeakReference<WindowCallbackWrapper>> callbacks = registry.callbacks;
         Reference<WindowCallbackWrapper> currentRef = callbacks.get(window);
         WindowCallbackWrapper current;
         if(currentRef != null) {
            current = currentRef.get();
         } else {
            current = null;
         }
         
         // Any live wrapper is marked inactive, even when another callback has since been layered
         // over it.
         if(current != null) {
            current.active = false;
         }
         
         // The original callback is restored only when the wrapper is still the outermost
         // callback. Otherwise the chain and the map entry are left in place, so resume can
         // reactivate the wrapper.
         if(original == current) {
            if(current != null) {
               Window.Callback callback = current.delegate;
               // A NoOpWindowCallback was a placeholder for a window that had no callback, so null
               // is put back in its place.
               if(!(callback instanceof NoOpWindowCallback)) {
                  window.setCallback(callback);
               } else {
                  window.setCallback(null);
               }
            }
            
            callbacks.remove(window);
         }
      }
   }
   
   @Override
   public void onActivityResumed(@NotNull Activity activity) {
      if(this.reportPending) {
         // Cleared before dispatch, so at most one application-start event is sent.
         this.reportPending = false;
         PageTracker dispatcher = this.lifecycleDispatcher;
         ProcessStartTime startTime = this.processStartTime;
         // The event carries an empty name, empty attributes and the process start time, and is
         // built on the dispatcher's executor.
         dispatcher.executor.execute(() -> dispatcher.tracker.dispatchEvent(new RumEvent.StartActionEvent(ActionType.APPLICATION_START, "", false, MapsKt.emptyMap(), startTime)));
      }
      
      Window window = activity.getWindow();
      PageTrackerCallback registry = this.callbackRegistry;
      Context context = this.appContext;
      if(window != null) {
         WeakHashMap<Window, WeakReference<WindowCallbackWrapper>> callbacks = registry.callbacks;
         Reference<WindowCallbackWrapper> currentRef = callbacks.get(window);
         if(currentRef != null) {
            WindowCallbackWrapper existing = currentRef.get();
            // Reactivating the live wrapper avoids stacking a second wrapper on the same window
            // after a pause that left the entry in place.
            if(existing != null) {
               existing.active = true;
               return;
            }
         }
         
         Window.Callback original = window.getCallback();
         // The placeholder gives the wrapper a non-null delegate; pause recognises it and restores
         // null.
         if(original == null) {
            original = new NoOpWindowCallback();
         }
         
         PageTracker pageTracker = registry.tracker;
         GestureTracker tracker = new GestureTracker(context, new WeakReference<>(window), pageTracker);
         WindowCallbackWrapper wrapper = new WindowCallbackWrapper(pageTracker, tracker, original, context);
         // The map keys the window weakly and holds the wrapper through a WeakReference, so the
         // registry keeps neither alive.
         callbacks.put(window, new WeakReference<>(wrapper));
         window.setCallback(wrapper);
      }
   }
   
   @Override
   public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
   }
   
   @Override
   public void onActivityStarted(@NotNull Activity activity) {
      String name = activity.getClass().getCanonicalName();
      // getCanonicalName returns null for anonymous and local classes, so the simple name is used
      // instead.
      if(name == null) {
         name = activity.getClass().getSimpleName();
      }
      
      Map data = MapsKt.emptyMap();
      PageTracker dispatcher = this.lifecycleDispatcher;
      dispatcher.executor.execute(new ActivityEventRunnable(dispatcher, activity, name, data));
   }
   
   @Override
   public void onActivityStopped(@NotNull Activity activity) {
      Map data = MapsKt.emptyMap();
      PageTracker dispatcher = this.lifecycleDispatcher;
      // The view keyed by the activity's id ends with the activity's attributes.
      dispatcher.executor.execute(() -> dispatcher.tracker.dispatchEvent(new RumEvent.StopViewEvent((String) PageTracker.getComponentTriple(activity, null).getFirst(), data, new ProcessStartTime(0))));
   }
}
