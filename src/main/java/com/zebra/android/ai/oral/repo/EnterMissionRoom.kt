package com.zebra.android.ai.oral.repo

import com.vallenix.zebra.live.common.data.course.Episode
import com.zebra.android.ai.oral.AiOralError
import com.zebra.android.ai.oral.AiOralLiveNewFrogHelper
import com.zebra.android.ai.oral.data.AiOralRetryReason
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.data.CreateRoomResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import unnamed.NetResult

private val CREATE_ROOM = AiOralError("createRoom")
private val ROOM_CONFIG = AiOralError("roomConfig")
private val LIVE_ROOM = AiOralError("liveRoom")
private val RESOURCES = AiOralError("resources")

/**
 * The live and agent rooms' entry: creates the mission's room, fetches its config and class, and
 * downloads its resources, filling [progress] (10 once created, 20 once fetched, then the bytes up
 * to 100). Each failure throws its retry reason; a finished room throws RoomFinished.
 */
suspend fun RoomInitializeRepository.enterMissionRoom(
    oralMissionId: Long,
    progress: MutableStateFlow<Int>,
    roomId: MutableStateFlow<Int?>,
    roomConfig: MutableStateFlow<AiOralRoom?>,
    episode: MutableStateFlow<Episode?>,
) {
    progress.value = 0
    val created = when (val result = createAiOralLiveRoom()) {
        is NetResult.Success -> result.data
        is NetResult.Failure -> throw AiOralRetryReason.FetchRoomConfigFailed(CREATE_ROOM, result.exception)
    }
    when (created.code) {
        CreateRoomResult.CODE_SUCCESS -> Unit
        CreateRoomResult.CODE_ROOM_FINISHED -> throw AiOralRetryReason.LiveRetryReason.RoomFinished
        CreateRoomResult.CODE_CLIENT_LOW_VERSION ->
            throw AiOralRetryReason.ClientVersionLow(CREATE_ROOM.subError(created.code))
        else -> throw AiOralRetryReason.LiveRetryReason.RoomClosed(CREATE_ROOM.subError(created.code))
    }
    roomId.value = created.roomId
    // The room's identity that logEvent and the frog reports carry.
    AiOralLiveNewFrogHelper.oralMissionId = oralMissionId
    AiOralLiveNewFrogHelper.roomId = created.roomId
    progress.value = 10
    val room = when (val result = fetchRoomConfig(created.roomId, false)) {
        is NetResult.Success -> result.data
        is NetResult.Failure -> throw AiOralRetryReason.FetchRoomConfigFailed(ROOM_CONFIG, result.exception)
    }
    roomConfig.value = room
    episode.value = when (val result = fetchLiveRoom(created.roomId)) {
        is NetResult.Success -> result.data
        is NetResult.Failure -> throw AiOralRetryReason.FetchRoomConfigFailed(LIVE_ROOM, result.exception)
    }
    progress.value = 20
    awaitResources(room, progress)
}

/** Resumes once every resource of the room is in the cache; the bytes that arrive fill [progress] from 20 to 100. */
private suspend fun RoomInitializeRepository.awaitResources(room: AiOralRoom, progress: MutableStateFlow<Int>) =
    suspendCancellableCoroutine { continuation ->
        var total = 0L
        total = downloadResources(room) {
            apply {
                onProgressCallback = { done ->
                    if (total > 0) progress.value = (20 + 80 * done / total).toInt().coerceAtMost(100)
                }
                uiOnSuccessCallback = {
                    progress.value = 100
                    if (continuation.isActive) continuation.resume(Unit)
                }
                onFailCallback = {
                    if (continuation.isActive) {
                        continuation.resumeWith(Result.failure(AiOralRetryReason.FetchRoomConfigFailed(RESOURCES, it)))
                    }
                }
            }
        }
        // -1: everything is in the cache already.
        if (total < 0) {
            progress.value = 100
            continuation.resume(Unit)
        }
    }
