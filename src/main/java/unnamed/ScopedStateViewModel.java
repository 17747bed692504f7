/*
 * View-model contract combining a shared-flow emitter with a bound coroutine scope, a suspending
 * loadData, an exposed MutableStateFlow and a refresh entry point.
 */
package unnamed;

import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScopedStateViewModel extends SharedFlowEmitter {
    void bindScope(@NotNull CoroutineScope coroutineScope);

    @Nullable
    Object loadData(@NotNull kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    @NotNull
    MutableStateFlow getStateFlow();

    void refresh();
}
