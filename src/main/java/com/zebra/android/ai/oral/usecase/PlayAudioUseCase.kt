/*
 * Plays audio urls through one AudioPlayerManager, starts a BlockingTonePlayer in the given scope
 * at construction, and frees every player once that scope's job completes.
 */
package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.usecase.engine.BaseEngineUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import unnamed.AudioPlayerManager
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.IPlayAudioUseCase
import unnamed.IUserDataUseCase

internal class PlayAudioUseCase(
    userDataUseCase: IUserDataUseCase,
    audioSource: RoomStateUseCase,
    beuc: BaseEngineUseCase,
    coroutineScope: CoroutineScope,
) : IPlayAudioUseCase, BizLoggable {
    private val audioQueue = AudioPlayerManager().also { it.listener = AudioPlayerListener(it) }
    override val bizTag: BizTag = PlayAudioTag()

    init {
        coroutineScope.launch {
            BlockingTonePlayer(beuc, audioSource, userDataUseCase, this@PlayAudioUseCase).onReady()
        }
        // The scope's context must hold a Job, or reading job throws; the release runs on
        // completion, failure or cancellation alike.
        coroutineScope.coroutineContext.job.invokeOnCompletion {
            audioQueue.releaseAllPlayers()
        }
    }

    override fun playAudio(url: String?) {
        logger().info("playAudio: $url")
        audioQueue.prepare(url)
    }
}
