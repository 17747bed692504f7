/*
 * Holds one optional, process-wide delegate and forwards lifecycle calls and engine callbacks to
 * it through static methods. Each forwarding method returns Unit when a delegate received the
 * call. When no delegate is set, it returns null and the call is skipped. This class does not
 * enforce any order among init, start and stop.
 */
package com.vallenix.zebra.live;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public final class Hollywood {
    @NotNull
    public static final Hollywood INSTANCE = new Hollywood();
    @Nullable
    private static HollywoodDelegate instance;

    public interface HollywoodDelegate {
        void engineCallback(@Nullable Object obj);

        void init();

        void start();

        void stop();
    }

    private Hollywood() {
    }

    @Nullable
    public final HollywoodDelegate getInstance() {
        return instance;
    }

    public final void setInstance(@Nullable HollywoodDelegate hollywoodDelegate) {
        instance = hollywoodDelegate;
    }

    @Nullable
    public static final Unit init() {
        // The field is read once into a local, so the null check and the call use the same
        // delegate.
        HollywoodDelegate hollywoodDelegate = instance;
        if (hollywoodDelegate == null) {
            return null;
        }
        hollywoodDelegate.init();
        return Unit.INSTANCE;
    }

    @Nullable
    public static final Unit start() {
        HollywoodDelegate hollywoodDelegate = instance;
        if (hollywoodDelegate == null) {
            return null;
        }
        hollywoodDelegate.start();
        return Unit.INSTANCE;
    }

    @Nullable
    public static final Unit stop() {
        HollywoodDelegate hollywoodDelegate = instance;
        if (hollywoodDelegate == null) {
            return null;
        }
        hollywoodDelegate.stop();
        return Unit.INSTANCE;
    }

    @Nullable
    public static final Unit engineCallback(@Nullable Object obj) {
        HollywoodDelegate hollywoodDelegate = instance;
        if (hollywoodDelegate == null) {
            return null;
        }
        hollywoodDelegate.engineCallback(obj);
        return Unit.INSTANCE;
    }
}
