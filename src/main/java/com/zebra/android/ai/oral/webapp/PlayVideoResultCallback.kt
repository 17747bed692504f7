/*
 * Adapts a play Result into the boolean callback. Success calls it with true, and a failure goes
 * to api.videoError along with the player details.
 */
package com.zebra.android.ai.oral.webapp

class PlayVideoResultCallback(
    private val callback: (Boolean) -> Unit,
    private val api: AiOralWebAppFragment.AiOralApi,
    private val playerId: String,
    private val isLoop: Boolean,
) : (Result<Unit>) -> Unit {
    override fun invoke(playResult: Result<Unit>) {
        if (playResult.isSuccess) {
            callback(true)
        }
        playResult.exceptionOrNull()?.let {
            api.videoError(callback, "playVideo failed: playerId=$playerId, isLoop=$isLoop", it)
        }
    }
}
