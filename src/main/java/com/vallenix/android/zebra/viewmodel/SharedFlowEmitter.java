package com.vallenix.android.zebra.viewmodel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Emits into flows held under their read-only types, by checking for the mutable type at runtime.
 */
public interface SharedFlowEmitter {
    @Nullable
    default <T> Object emit(@NotNull SharedFlow<? extends T> flow, T value,
            @NotNull Continuation<? super Unit> continuation) {
        return DefaultImpls.emitShared(flow, value, continuation);
    }

    /** Sets the value of a state flow held under its read-only type; a read-only one is left as it is. */
    @SuppressWarnings("unchecked")
    static <T> void emitState(@NotNull StateFlow<? extends T> flow, T value) {
        if (flow instanceof MutableStateFlow) {
            ((MutableStateFlow<T>) flow).setValue(value);
        }
    }

    final class DefaultImpls {
        // Only emits when the flow is actually mutable; otherwise nothing happens
        @Nullable
        public static Object emitShared(@NotNull SharedFlow flow, Object value, @NotNull Continuation continuation) {
            if (flow instanceof MutableSharedFlow) {
                Object result = ((MutableSharedFlow) flow).emit(value, continuation);
                // COROUTINE_SUSPENDED must be returned as is so the caller suspends. Any other
                // result is reported as Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }

        /**
         * Same contract as emitShared for StateFlow. A read-only StateFlow is left untouched and
         * Unit is returned.
         */
        @Nullable
        public static Object emitState(@NotNull StateFlow flow, Object value, @NotNull Continuation continuation) {
            if (flow instanceof MutableStateFlow) {
                // MutableStateFlow.emit sets the value without suspending, so this branch normally
                // yields Unit.
                Object result = ((MutableStateFlow) flow).emit(value, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
    }
}
