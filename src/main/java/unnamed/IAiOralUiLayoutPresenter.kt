package unnamed

import com.zebra.android.ai.oral.data.LiveRoomTheme
import com.zebra.android.ai.oral.data.MicrophonePosition
import com.zebra.android.ai.oral.data.UiLayoutPosition
import com.zebra.android.ai.oral.data.UiLayoutRiveInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * The room's native layout as the class web app drives it: the layout type (triple split or full),
 * the room's theme, the student's camera and the Rive teacher's places; while a replay records,
 * layout changes go through [replayRecordMode].
 */
interface IAiOralUiLayoutPresenter {
    val replayRecordMode: ThemeDelegate?

    fun changeNativeLayout(layoutType: String, callback: () -> Unit)

    fun clearLiveRoomTheme()

    suspend fun setLiveRoomTheme(theme: LiveRoomTheme?): Result<Unit>

    fun setStudentCameraPosition(uiLayoutPosition: UiLayoutPosition, micPosition: MicrophonePosition)

    fun setRivePosition(rivePosition: UiLayoutPosition, microphonePosition: MicrophonePosition, riveInfo: UiLayoutRiveInfo)

    fun removeRive(riveInfo: UiLayoutRiveInfo)

    /** The layout changes of a replay being recorded. */
    interface ThemeDelegate {
        fun changeLayout(layoutType: String, onChanged: () -> Unit)

        /** The native layout's transitions, which a web-app recording waits on. */
        val themeState: StateFlow<RecordState>

        /** Applies a native layout while recording; its transition's result. */
        suspend fun applyNativeLayoutForReplayRecording(layoutType: String): Result<Unit>
    }
}
