/*
 * Builds RoomStateUseCase from two stubs, a room provider and a user-data source, emits one widget
 * state and reads the localState that results. Each case gets its own Main-dispatcher scope, and
 * the main looper is idled around the emission. The three cases differ in three flags: whether the
 * room is live, whether it uses the ES model, and whether the state was sent to the student.
 */
package com.zebra.android.ai.oral.usecase

import android.os.Looper
import com.google.gson.JsonParser
import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.replay.model.NewEpisodeReplayInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.OralReplayStateProvider
import unnamed.ResourceRepository
import unnamed.IUserDataUseCase

/**
 * The room's client state (what the class page reads through getClientStateFromNative) comes from the
 * widget states the engine delivers: at the top level of an ordinary room's state, under liveState
 * in an ES-model room; a replay takes only the states sent to the student.
 */
@RunWith(RobolectricTestRunner::class)
class RoomStateUseCaseTest {

    /**
     * Fixes the room index at 9101 and lets each case choose the room's esModel flag; the episode
     * and replay info stay null.
     */
    private class Room(esModel: Boolean) : OralReplayStateProvider {
        override val indexState = MutableStateFlow<Int?>(9101)
        override val roomState = MutableStateFlow<AiOralRoom?>(AiOralRoom(esModel = esModel))
        override val episodeState = MutableStateFlow<Episode?>(null)
        override val playerController = ResourceRepository()
        override val replayInfoState = MutableStateFlow<NewEpisodeReplayInfo?>(null)
    }

    /**
     * The counts flag is paired with every emission in getUserDataFlags; the replay case passes
     * false to mark a state as not sent to the student.
     */
    private class UserData(private val counts: Boolean) : IUserDataUseCase {
        /**
         * The extra buffer lets tryEmit succeed at once even while the collector has not yet
         * resumed.
         */
        val flow = MutableSharedFlow<IUserData>(extraBufferCapacity = 8)
        override fun d(): SharedFlow<IUserData> = flow
        override fun getUserDataFlags(): Flow<Pair<IUserData, Boolean>> = flow.map { it to counts }
    }

    private fun state(json: String) = WidgetState().apply { data = JsonParser.parseString(json).asJsonObject }

    /**
     * The first idle lets the use case start collecting before the emission, because a shared flow
     * with no replay drops values sent before anyone subscribes; the second idle lets the
     * collector handle the value.
     */
    private fun deliver(live: Boolean, esModel: Boolean, counts: Boolean, json: String): RoomStateUseCase {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val userData = UserData(counts)
        val useCase = RoomStateUseCase(live, scope, userData, RoomMetadataUseCase(Room(esModel)))
        shadowOf(Looper.getMainLooper()).idle()
        userData.flow.tryEmit(state(json))
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling the scope only stops the collecting; the localState that was set can still be
        // read afterwards.
        scope.cancel()
        return useCase
    }

    @Test
    fun clientStateFollowsTheRoomsWidgetStates() {
        val plain = deliver(true, false, true, """{"clientStateSnapShot": {"teacherLocation": "left"}, "currentLayoutType": "full"}""")
        assertEquals("left", plain.localState?.teacherLocation)

        val esModel = deliver(true, true, true, """{"liveState": {"clientStateSnapShot": {"teacherLocation": "right"}}}""")
        assertEquals("right", esModel.localState?.teacherLocation)

        // A replay's state that wasn't sent to the student leaves the client state as it was.
        val replay = deliver(false, false, false, """{"clientStateSnapShot": {"teacherLocation": "left"}}""")
        // The state reaches the replay use case with its flag false, so it is skipped and
        // localState stays null.
        assertNull(replay.localState)
    }
}
