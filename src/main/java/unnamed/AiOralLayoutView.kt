/*
 * Contract for the AI oral screen view. It switches between default and full-screen layouts,
 * applies a described layout with a local Rive file, places the student camera and controls
 * replay.
 */
package unnamed

import com.vallenix.zebra.live.common.mvp.IBaseV
import com.zebra.android.ai.oral.data.MicrophonePosition
import com.zebra.android.ai.oral.data.UiLayoutPosition
import com.zebra.android.ai.oral.data.UiLayoutRiveInfo
import com.zebra.android.ai.oral.view.AiOralUiLayoutModuleView
import java.io.File

interface AiOralLayoutView : AiOralLayoutBase, IBaseV {
    suspend fun adjustDefaultLayout()
    val replayRecordMode: AiOralUiLayoutModuleView.ReplayRecordMode?
    fun stopReplay()
    suspend fun adjustFullScreenLayout()
    fun resetViews()
    /**
     * Places views by layoutPosition and the microphone by microphonePosition under layoutId,
     * using riveLocalFile as described by riveInfo.
     */
    fun applyLayout(layoutId: String, layoutPosition: UiLayoutPosition, microphonePosition: MicrophonePosition,
                    riveLocalFile: File, riveInfo: UiLayoutRiveInfo)
    fun setStudentCameraPosition(layoutPosition: UiLayoutPosition, microphonePosition: MicrophonePosition)
}
