package unnamed;

import com.vallenix.zebra.live.common.mvp.IBaseP;
import com.zebra.android.ai.oral.data.LiveRoomTheme;
import com.zebra.android.ai.oral.data.MicrophonePosition;
import com.zebra.android.ai.oral.data.UiLayoutPosition;
import com.zebra.android.ai.oral.data.UiLayoutRiveInfo;

import kotlin.Result;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OralLiveRoomView extends IBaseP<OralLiveRoomUi> {
    void changeNativeLayout(@NotNull String scene, @NotNull Function0<kotlin.Unit> onDone);

    void clearLiveRoomTheme();

    @Nullable
    OralLiveRoomView.ThemeDelegate getReplayRecordMode();

    void removeRive(@NotNull UiLayoutRiveInfo riveInfo);

    /**
     * Suspending call; a null theme is accepted. The outcome arrives as a Result through the
     * continuation.
     */
    @Nullable
    Object setLiveRoomTheme_gIAlu_s(@Nullable LiveRoomTheme theme, @NotNull CoroutineContinuation<? super Result<kotlin.Unit>> $completion);

    void setRivePosition(@NotNull UiLayoutPosition rivePosition, @NotNull MicrophonePosition microphonePosition, @NotNull UiLayoutRiveInfo riveInfo);

    void setStudentCameraPosition(@NotNull UiLayoutPosition uiLayoutPosition, @NotNull MicrophonePosition micPosition);

    /**
     * Supplies theme loading and layout changes. getThemeState always holds a current value
     * because it is a StateFlow.
     */
    public static interface ThemeDelegate {
        @Nullable
        Object requestTheme(@NotNull String url, @NotNull CoroutineContinuation<? super Result<kotlin.Unit>> continuation);

        /**
         * onChanged is the callback for the scene change; the same pattern appears in
         * changeNativeLayout.
         */
        void changeLayout(@NotNull String scene, @NotNull Function0<kotlin.Unit> onChanged);

        @NotNull
        StateFlow<RecordState> getThemeState();
    }
}
