/*
 * Records page and action data for monitoring. The constructor builds a StateMachineController
 * wired to this tracker, track hands each action to the executor as an ActionReportTask, and
 * setAttribute keeps a concurrent map of page attributes. getComponentTriple derives an id, a full
 * class name and a page name for an activity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.ComponentName;

import com.cytavel.octopus.android.rum.ActionType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Triple;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PageTracker {
    @NotNull
    public final ValueObserver dispatcher;
    @NotNull
    public final ScheduledExecutorService executor;
    @NotNull
    public final StateMachineController tracker;

    // 用于存储页面属性的ConcurrentHashMap
    @NotNull
    public final ConcurrentHashMap<String, String> attributes = new ConcurrentHashMap<>();

    public PageTracker(@NotNull RumOptions zbPlayerFactory, @NotNull ValueObserver dispatcher, @NotNull ScheduledExecutorService executor, @NotNull LazyViewEventFile lazyViewEventFile, @NotNull MemoryUsageMonitor memoryUsageMonitor, @Nullable FrameMetricsMonitor frameMetricsMonitor) {
        this.dispatcher = dispatcher;
        this.executor = executor;
        // The attributes map is already initialized, and dispatcher and executor are assigned,
        // before this is handed to the controller. Keep those assignments ahead of this line.
        this.tracker = new StateMachineController(zbPlayerFactory,dispatcher,executor, this, lazyViewEventFile,memoryUsageMonitor,frameMetricsMonitor);
    }

    /**
     * Returns (id, metrics name, page name). The activity must be non-null, because even the
     * branch with no component name reads its toString and class. A supplied name becomes the page
     * name; otherwise a class name is used.
     */
    public static Triple getComponentTriple(Activity targetObject, String name) {
        final ComponentName c;
        if (targetObject != null) {
            c = targetObject.getComponentName();
        } else {
            c = null;
        }
        Triple triple;
        if (c == null) {
            // Without a component name, the id is toString(). The metrics name is the canonical
            // name, or the simple name for classes that have none, such as anonymous classes.
            final String id = targetObject.toString();
            final String canonicalName = targetObject.getClass().getCanonicalName();
            final Object metricsName;
            if (canonicalName == null) {
                metricsName = targetObject.getClass().getSimpleName();
            }
            else {
                metricsName = canonicalName;
            }
            final String metricsPageName = (name == null) ? targetObject.getClass().getName() : name;
            triple = new Triple(id, metricsName, metricsPageName);
        }
        else {
            // The id joins the component class name with the identity hash, so two instances of
            // the same activity get distinct ids.
            final String id = c.getClassName() + "@" + System.identityHashCode(targetObject);
            final String packageName = c.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            String fullName;
            // The name is qualified only when needed. With package com.app, com.app.MainActivity
            // is kept as it is, MainActivity becomes com.app.MainActivity, and org.lib.Screen is
            // kept because it already contains a dot.
            if (packageName.length() == 0) {
                fullName = c.getClassName();
                Intrinsics.checkNotNullExpressionValue(fullName, "getClassName(...)");
            } else {
                final String targetObjectClassName = c.getClassName();
                StringBuilder prefix = new StringBuilder().append(c.getPackageName()).append('.');

                if (targetObjectClassName.startsWith(prefix.toString())) {
                    fullName = c.getClassName();
                    Intrinsics.checkNotNullExpressionValue(fullName, "getClassName(...)");
                } else {
                    final String className = c.getClassName();
                    Intrinsics.checkNotNullExpressionValue(className, "getClassName(...)");
                    // a dotted class name is taken as already qualified
                    if (kotlin.text.StringsKt.contains(className, '.', false)) {
                        fullName = c.getClassName();
                        Intrinsics.checkNotNullExpressionValue(fullName, "getClassName(...)");
                    } else {
                        fullName = c.getPackageName() + "." + c.getClassName();
                    }
                }
            }
            if (name == null) {
                name = c.getClassName();
                Intrinsics.checkNotNullExpressionValue(name, "getClassName(...)");
            }
            triple = new Triple(id, fullName, name);
        }
        return triple;
    }

    public  final void track(@NotNull ActionType type, @NotNull String name, @NotNull Map<String, ? extends Object> attributes) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        // Reporting runs on the executor, so the calling thread does not do the reporting itself.
        this.executor.execute(new ActionReportTask(this, type, name, attributes));
    }

    public final void setAttribute(@NotNull String key, @Nullable String value) {
        // A null value removes the key, since ConcurrentHashMap does not accept null values.
        if (value == null) {
            attributes.remove(key);
        } else {
            attributes.put(key, value);
        }
    }
}
