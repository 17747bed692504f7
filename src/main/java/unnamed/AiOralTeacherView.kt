package unnamed

import com.vallenix.zebra.live.common.mvp.IBaseV
import com.zebra.android.ai.oral.api.VolumeLevel
import com.zebra.android.ai.oral.eventbus.TeacherState
import kotlinx.coroutines.flow.Flow

/**
 * The room's teacher module as its presenter drives it: the teacher's state (where it stands, what
 * its animation shows), whether its voice shows (unless the page turned its voice view off) and at
 * what level, and the names of the events its animation fires.
 */
interface AiOralTeacherView : IBaseV {
    val riveEvents: Flow<String>

    fun onTeacherState(state: TeacherState)

    fun onTeacherVoice(show: Boolean)

    /** The page turns the teacher's voice view off, or on again. */
    fun onTeacherVoiceViewDisabled(disable: Boolean)

    fun onTeacherVolume(level: VolumeLevel)
}
