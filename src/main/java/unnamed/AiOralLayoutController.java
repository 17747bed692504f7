/*
 * Contract for a layout controller. A room source and a presenter are injected. A layout string is
 * set within a caller's coroutine scope and can be read back as a StateFlow or as a plain Flow.
 * Progress is published as a flow of integers. A live-room theme is applied through a
 * suspend-style call.
 */
package unnamed;

import com.zebra.android.ai.oral.data.LiveRoomTheme;
import com.zebra.android.ai.oral.presenter.AiOralUiLayoutPresenter;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AiOralLayoutController {
    void setRoomSource(@NotNull AiOralRoomSource roomSource);

    void setLayout(@NotNull CoroutineScope scope, @NotNull String layout);

    /**
     * getLayout holds the current layout as a StateFlow, while getLayoutFlow exposes layout
     * strings as an ordinary Flow.
     */
    @NotNull
    StateFlow<String> getLayout();

    @NotNull
    Flow<String> getLayoutFlow();

    void setPresenter(@NotNull AiOralUiLayoutPresenter presenter);

    @NotNull
    Flow<Integer> getProgressFlow();

    /**
     * Suspend-style signature: the outcome arrives as a Result of Unit through the
     * continuation, and a null theme is accepted.
     */
    @Nullable
    Object setLiveRoomTheme_gIAlu_s(@Nullable LiveRoomTheme liveRoomTheme,
            @NotNull Continuation<? super Result<Unit>> continuation);
}
