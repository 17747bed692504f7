/*
 * Runs the room-start code against the local API server, with its "cdn.root" state pointed at the
 * app's drawable-nodpi folder so that each downloaded resource can be checked byte for byte
 * against the file of the same name there. The first test creates a room, fetches its config,
 * downloads its resources and then checks that a second download finds nothing to do. The second
 * test replaces the network fetch with a fixed room and checks how the version is checked.
 */
package com.zebra.android.ai.oral.repo

import android.os.Looper
import com.zebra.android.ai.oral.aiOralResourceCache
import com.zebra.android.ai.oral.data.AiOralRetryReason
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.data.CreateRoomResult
import com.zebra.android.ai.oral.usecase.roominit.BaseRoomInitializeUseCase
import com.zebra.android.ai.oral.usecase.roominit.RoomConfigRepository
import com.zebra.localserver.LocalApiServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ApiResponse
import unnamed.LogTag
import unnamed.NetResult

/**
 * The room's start: a room is created for the mission, its config fetched, and the resources it
 * names downloaded into the AI-oral resource cache; a second start finds them there. A room that
 * needs a newer client is refused, on a retry too.
 */
@RunWith(RobolectricTestRunner::class)
class RoomInitializeRepositoryTest {

    @Test
    fun roomIsCreatedConfiguredAndItsResourcesDownloaded() = runBlocking {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        val cdn = File("src/main/res/drawable-nodpi")
        server.state["cdn.root"] = cdn
        server.pointAppAtServer()

        // Mission 999 is refused inside a successful response: the refusal is the data's code, not
        // a NetResult failure.
        val refused = RoomInitializeRepository(LogTag("test"), 999).createAiOralLiveRoom()
        assertEquals(CreateRoomResult.CODE_MISSION_AUTH_FAILED, (refused as NetResult.Success).data.code)

        val repository = RoomInitializeRepository(LogTag("test"), 101)
        val created = (repository.createAiOralLiveRoom() as NetResult.Success).data
        assertTrue(created.success)
        val room: AiOralRoom = (repository.fetchRoomConfig(created.roomId, false) as NetResult.Success).data
        assertEquals("Say hello", room.episodeName)
        val urls = room.resources!!.map { it!!.url!! }
        val names = urls.map { it.substringAfterLast('/') }
        // Cached copies left by an earlier run are deleted first; otherwise the first download
        // would find everything cached and return -1 like the second.
        urls.forEach { aiOralResourceCache().localFile(it)!!.delete() }

        var done = false
        // The lambda configures the download with its receiver, and apply hands that receiver
        // back; the success callback only sets a flag, which the loop below waits for.
        val size = repository.downloadResources(room) { apply { uiOnSuccessCallback = { done = true } } }
        // The size returned is the total of the source files, for example 1200 + 800 bytes for two
        // resources gives 2000.
        assertEquals(names.sumOf { File(cdn, it).length() }, size)
        // The main looper is idled while polling because the success callback only runs there; the
        // short sleep gives the download threads time.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("the resources were not downloaded", done)
        urls.zip(names).forEach { (url, name) ->
            assertArrayEquals(File(cdn, name).readBytes(), aiOralResourceCache().localFile(url)!!.readBytes())
        }
        // All are in the cache: nothing is left to download.
        assertEquals(-1L, repository.downloadResources(room) { this })
        // Without this check, an empty resource list would let the byte comparisons and the size
        // check pass without testing anything.
        assertFalse(urls.isEmpty())
    }

    @Test
    fun roomNeedingANewerClientIsRefusedOnRetryToo() = runBlocking {
        // The stub overrides only the room fetch, so getRoomConfig runs its version check on a
        // room that asks for version 99.0.0, with no server involved.
        val useCase = object : BaseRoomInitializeUseCase() {
            override val repo = RoomConfigRepository(LogTag("test"))
            override val roomInitializer: suspend () -> Unit = {}
            override suspend fun fetchRoom(position: Int, isRetry: Boolean) = ApiResponse.Success(AiOralRoom(minVersion = "99.0.0"))
        }
        repeat(2) {
            // it > 0 passes isRetry as false on the first pass and true on the second.
            assertTrue(runCatching { useCase.getRoomConfig(9101, it > 0) }.exceptionOrNull() is AiOralRetryReason.ClientVersionLow)
        }
    }
}
