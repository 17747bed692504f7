package com.zebra.android.ai.oral.usecase.engine

/**
 * The live room's engine use case. So far only the member that the classes in the build read is
 * here: the engine error codes that a reconnect may cure while the network is up
 * (DisconnectReason.Error.EngineError). The first commit lists none, so online no engine error
 * offers a retry; offline every engine error does.
 */
class EngineLiveUseCase {

    companion object {
        val retryableErrorCodes: Set<Int> = emptySet()
    }
}
