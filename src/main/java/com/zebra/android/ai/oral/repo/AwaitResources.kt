package com.zebra.android.ai.oral.repo

import com.zebra.android.ai.oral.AiOralError
import com.zebra.android.ai.oral.data.AiOralRetryReason
import com.zebra.android.ai.oral.data.AiOralRoom
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The live and agent rooms' resource step: resumes once every resource of the room is in the cache;
 * the bytes that arrive fill [progress] from 20 to 100. A failure resumes with [error]'s retry reason.
 */
suspend fun RoomInitializeRepository.awaitResources(room: AiOralRoom, progress: MutableStateFlow<Int>, error: AiOralError) =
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
                        continuation.resumeWith(Result.failure(AiOralRetryReason.FetchRoomConfigFailed(error, it)))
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
