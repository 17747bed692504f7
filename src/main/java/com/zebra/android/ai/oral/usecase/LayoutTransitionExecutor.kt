package com.zebra.android.ai.oral.usecase

import kotlin.coroutines.cancellation.CancellationException
import unnamed.OneShotCallback

/** Runs a native layout transition through a [TimeoutMutexRunner] and ends its tracking. */
object LayoutTransitionExecutor {
    /**
     * Runs [action] and fires [terminal] with its error (null when it worked); a cancelled action
     * fires it with the cancellation and stays cancelled.
     */
    suspend fun runTransition(
        runner: TimeoutMutexRunner,
        terminal: OneShotCallback,
        action: suspend () -> Unit,
    ): Result<Unit> {
        val result = try {
            runner.run(action)
            Result.success(Unit)
        } catch (e: CancellationException) {
            terminal.fire(e)
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        terminal.fire(result.exceptionOrNull())
        return result
    }
}
