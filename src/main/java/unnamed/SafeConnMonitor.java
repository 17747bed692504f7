/*
 * Wraps a ConnMonitor built once by the factory's monitorFactory and forwards onStart, onStop and
 * onDestroy to it. Each forward runs inside a try that catches any Throwable and packs the outcome
 * into a Kotlin Result. On failure it logs the throwable under the tag "SafeConnMonitorFactory"
 * through Logger.forest instead of rethrowing, so an exception from the delegate is not passed on
 * to the lifecycle caller.
 */
package unnamed;

import android.content.Context;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;

public final class SafeConnMonitor implements ConnMonitor {
    public final ComponentFactory factory;
    @NotNull
    public final ConnMonitor delegate;

    public SafeConnMonitor(ComponentFactory factory, Context context, RequestManager.Options options) {
        this.factory = factory;
        // Built in the constructor outside any try, so a failure here propagates to whoever
        // creates the wrapper.
        delegate = factory.monitorFactory.build(context, options);
    }

    @Override
    public final void onDestroy() {
        LifecycleCallbacks listener = this.delegate;
        Object result;
        try {
            listener.onDestroy();
            result = Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            result = Result.constructor_impl(kotlin.ResultKt.createFailure(e));
        }
        // Null on success; otherwise the caught throwable, which is then logged and dropped.
        Throwable e = Result.exceptionOrNull_impl(result);
        if (e != null) {
            factory.getClass();
            Logger.Tree tree = Logger.forest;
            // The tag is set just before error so the message is filed under it.
            tree.tag("SafeConnMonitorFactory");
            tree.error(e, "onDestroy onFailure: ");
        }
    }

    @Override
    public final void onStart() {
        LifecycleCallbacks listener = this.delegate;
        Object result;
        try {
            listener.onStart();
            result = Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            result = Result.constructor_impl(kotlin.ResultKt.createFailure(e));
        }
        Throwable e = Result.exceptionOrNull_impl(result);
        if (e != null) {
            factory.getClass();
            Logger.Tree tree = Logger.forest;
            tree.tag("SafeConnMonitorFactory");
            tree.error(e, "onStart onFailure: ");
        }
    }

    @Override
    public final void onStop() {
        LifecycleCallbacks listener = this.delegate;
        Object result;
        try {
            listener.onStop();
            result = Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            result = Result.constructor_impl(kotlin.ResultKt.createFailure(e));
        }
        Throwable e = Result.exceptionOrNull_impl(result);
        if (e != null) {
            factory.getClass();
            Logger.Tree tree = Logger.forest;
            tree.tag("SafeConnMonitorFactory");
            tree.error(e, "onStop onFailure: ");
        }
    }
}
