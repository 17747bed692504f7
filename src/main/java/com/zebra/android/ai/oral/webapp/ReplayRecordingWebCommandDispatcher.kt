/*
 * Runs web commands under a timeout and publishes each command's status through a token registry.
 * begin issues a token, arms a timeout job, then runs the command. The token is settled when the
 * command accepts, throws or times out. One lock guards the registry, the pending-job map and the
 * state flow. Job cancellation and the outside callbacks run after the lock is released. reset
 * drops all pending timeouts and starts a new generation.
 */
package com.zebra.android.ai.oral.webapp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.ReplayRecordStatus
import unnamed.ReplayToken
import unnamed.ReplayTokenRegistry
import java.util.concurrent.TimeoutException

/**
 * onTimeout, timeoutReporter and onReset are always invoked outside the lock.
 */
internal class ReplayRecordingWebCommandDispatcher(
    private val scopeProvider: () -> CoroutineScope,
    private val onTimeout: (TimeoutException) -> Unit = {},
    private val timeoutReporter: (commandType: String, timeoutMs: Long) -> Unit = { _, _ -> },
    private val onReset: (reason: String, generation: Long) -> Unit = { _, _ -> },
) {
    // Timeout for each command in milliseconds, also quoted in the exception message and passed to
    // timeoutReporter.
    private val timeoutMs = 3000L
    private val timeoutScheduler: ((delayMillis: Long, timeoutHandler: () -> Unit) -> Job)? =
        null
    private val tokenRegistry = ReplayTokenRegistry()
    private val lock = Any()
    private val mutableState = MutableStateFlow(ReplayRecordStatus())
    private val pendingJobs = mutableMapOf<ReplayToken, Job>()

    val state: StateFlow<ReplayRecordStatus> = mutableState.asStateFlow()

    fun begin(
        commandType: String,
        callbackId: String?,
        execute: (onAccepted: () -> Unit) -> Unit,
    ) {
        // The token is issued and the state published under one lock, so observers never see a
        // registry change without its status.
        val token = synchronized(lock) {
            tokenRegistry.issue(callbackId).also {
                mutableState.value = tokenRegistry.current()
            }
        }
        // Only a token that is still current is failed and reported, so a timeout that loses to
        // acceptance or reset just drops its map entry.
        val handleTimeout = {
            val exception = TimeoutException(
                "$commandType callback timed out after ${timeoutMs}ms; " +
                    "generation=${token.generation}, sequence=${token.sequence}"
            )
            val shouldNotify = synchronized(lock) {
                pendingJobs.remove(token)
                if (tokenRegistry.isCurrent(token)) {
                    mutableState.value = tokenRegistry.fail(token, exception)
                    true
                } else {
                    false
                }
            }
            if (shouldNotify) {
                timeoutReporter(commandType, timeoutMs)
                onTimeout(exception)
            }
        }
        // With no scheduler, the timeout is a coroutine in the provided scope that waits, for
        // example, 3000 ms and then calls handleTimeout.
        val timeoutJob = timeoutScheduler?.invoke(timeoutMs, handleTimeout)
            ?: scopeProvider().launch {
                delay(timeoutMs)
                handleTimeout()
            }
        // If the token stopped being current between issue and launch, such as after a reset, the
        // job is cancelled instead of stored.
        synchronized(lock) {
            if (tokenRegistry.isCurrent(token)) {
                pendingJobs[token] = timeoutJob
            } else {
                timeoutJob.cancel()
            }
        }
        // Accepting settles the token with a null cause. A throw settles it with the throwable and
        // is rethrown to the caller.
        try {
            execute { failToken(token, cause = null) }
        } catch (t: Throwable) {
            failToken(token, t)
            throw t
        }
    }

    // Settles the token with the given cause (null when the command completed) and cancels its timeout.
    private fun failToken(
        token: ReplayToken,
        cause: Throwable?,
    ) {
        // The job is removed under the lock, so a concurrent timeout or reset cannot cancel or
        // store it twice.
        val job = synchronized(lock) {
            val job = pendingJobs.remove(token)
            mutableState.value = tokenRegistry.fail(token, cause)
            job
        }
        job?.cancel()
    }

    /**
     * Drops the pending commands and starts the next generation, so their callbacks and timeouts no
     * longer change the state. Jobs are cancelled after the lock is released.
     */
    fun reset(reason: String) {
        // The snapshot and clear happen under the lock, so timeouts that fire later find no entry.
        val (jobs, generation) = synchronized(lock) {
            val jobs = pendingJobs.values.toList()
            pendingJobs.clear()
            val generation = tokenRegistry.reset()
            mutableState.value = tokenRegistry.current()
            jobs to generation
        }
        jobs.forEach { it.cancel() }
        onReset(reason, generation)
    }
}
