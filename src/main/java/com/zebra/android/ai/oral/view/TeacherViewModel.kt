package com.zebra.android.ai.oral.view

import com.zebra.android.ai.oral.data.ClientState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter

/**
 * The teacher module's states, as its observers read them: where the teacher stands (left of the
 * page or top right; any other place is another module's), the instructions for its animation with
 * whether it may be touched, its random stand actions, its mouth, and the events its animation fires.
 */
class TeacherViewModel {
    internal val layout = MutableStateFlow<String?>(null)
    internal val instructions = MutableSharedFlow<Pair<String, Boolean>>(extraBufferCapacity = 16)
    internal val actions = MutableSharedFlow<Int>(extraBufferCapacity = 16)
    private val location = LocationState()

    /** The names of the events the teacher's animation fires. */
    val riveEvents = RiveEvents()

    fun layoutState(): StateFlow<String?> = layout

    fun webInstructions(): Flow<Pair<String, Boolean>> = instructions

    fun randomActions(): Flow<Int> = actions

    fun locationState(): LocationState = location

    /** The teacher has walked out: it stands nowhere until the room places it again. */
    fun hide() {
        layout.value = null
    }

    /** The teacher's mouth where it stands: the viseme slot it shows and the blend weights of its mouth shapes. */
    class LocationState {
        internal val slots = MutableSharedFlow<Int>(extraBufferCapacity = 16)
        internal val blends = MutableSharedFlow<Pair<Int, Float>>(extraBufferCapacity = 16)

        fun slotIndices(): Flow<Int> = slots

        fun mouthBlends(): Flow<Pair<Int, Float>> = blends
    }

    class RiveEvents {
        internal val names = MutableSharedFlow<String>(extraBufferCapacity = 16)

        fun dispatch(name: String) {
            names.tryEmit(name)
        }
    }
}

/** Passes values on only while the teacher stands in one of the module's places (left or top right). */
internal fun <T> Flow<T>.filterActiveLocation(moduleView: AiOralTeacherModuleView): Flow<T> = filter {
    moduleView.viewModel.layoutState().value.let {
        it == ClientState.TEACHER_LOCATION_LEFT || it == ClientState.TEACHER_LOCATION_TOP_RIGHT
    }
}
