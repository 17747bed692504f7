/*
 * Declares what the oral live room's layout view must support: switching native layouts by scene
 * with a completion callback, placing the student camera and Rive items relative to a microphone
 * position, and setting or clearing a room theme. setLiveRoomTheme and
 * applyNativeLayoutForReplayRecording are Kotlin suspending calls that take a Continuation and
 * return a Result of Unit. getReplayRecordMode may return null; when it does not, the nested
 * delegate handles layout changes while a replay is recorded.
 */
package unnamed;

import com.vallenix.zebra.live.common.mvp.IBaseP;
import com.zebra.android.ai.oral.data.LiveRoomTheme;
import com.zebra.android.ai.oral.data.MicrophonePosition;
import com.zebra.android.ai.oral.data.UiLayoutPosition;
import com.zebra.android.ai.oral.data.UiLayoutRiveInfo;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OralLiveRoomView extends IBaseP<AiOralLayoutView> {
    void changeNativeLayout(@NotNull String scene, @NotNull Function0<kotlin.Unit> onDone);

    void clearLiveRoomTheme();

    @Nullable
    OralLiveRoomView.ThemeDelegate getReplayRecordMode();

    void removeRive(@NotNull UiLayoutRiveInfo riveInfo);

    Object setLiveRoomTheme(@Nullable LiveRoomTheme theme, @NotNull Continuation<? super Result<kotlin.Unit>> $completion);

    void setRivePosition(@NotNull UiLayoutPosition rivePosition, @NotNull MicrophonePosition microphonePosition, @NotNull UiLayoutRiveInfo riveInfo);

    void setStudentCameraPosition(@NotNull UiLayoutPosition uiLayoutPosition, @NotNull MicrophonePosition micPosition);

    /**
     * The layout changes of a replay being recorded. getThemeState always holds a current value
     * because it is a StateFlow.
     */
    public static interface ThemeDelegate {
        /**
         * Because the result is a Result, a failure can come back to the caller as a value instead
         * of being thrown.
         */
        Object applyNativeLayoutForReplayRecording(@NotNull String layoutType, @NotNull Continuation<? super Result<kotlin.Unit>> continuation);

        /**
         * Unlike the suspending call above, this reports completion through the callback.
         */
        void changeLayout(@NotNull String scene, @NotNull Function0<kotlin.Unit> onChanged);

        @NotNull
        StateFlow<RecordState> getThemeState();
    }
}
