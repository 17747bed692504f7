package unnamed;

import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * View model contract: it binds to a coroutine scope, fetches data, refreshes, and exposes UI
 * state as a mutable state flow.
 */
public interface ViewModelContract extends SharedFlowEmitter {
    void bindScope(@NotNull CoroutineScope coroutineScope);

    @Nullable
    Object fetchData(@NotNull CoroutineContinuation<? super UnitResult> continuation);

    @NotNull
    MutableStateFlow getUiState();

    void refresh();
}
