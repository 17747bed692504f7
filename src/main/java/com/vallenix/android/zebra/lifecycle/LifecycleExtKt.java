/*
 * Suspends a coroutine on a cancellable continuation that is handed to an observer added to the
 * owner's lifecycle, and completes with Unit once that continuation is resumed. The cancellation
 * handler is installed before the observer is added, so a cancellation arriving after registration
 * finds both the lifecycle and the observer to act on.
 */
package com.vallenix.android.zebra.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.NextResumeObserver;

public final class LifecycleExtKt {
    @Nullable
    public static final Object waitNextResume(@NotNull LifecycleOwner owner,
            @NotNull Continuation<? super Unit> continuation) {
        Lifecycle lifecycle = owner.getLifecycle();
        CancellableContinuationImpl impl = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        impl.initCancellability();
        NextResumeObserver observer = new NextResumeObserver(lifecycle, impl);
        // Detach the observer again if the waiting coroutine is cancelled
        impl.invokeOnCancellation(new WaitNextResumeCancel(lifecycle, observer));
        lifecycle.addObserver(observer);
        // Lifecycle replays past states to a new observer during addObserver, so the continuation
        // may already be resumed here; getResult then yields a value, which is reported as Unit
        // instead of suspending.
        Object result = impl.getResult();
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != singletons) {
            result = Unit.INSTANCE;
        }
        if (result == singletons) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
