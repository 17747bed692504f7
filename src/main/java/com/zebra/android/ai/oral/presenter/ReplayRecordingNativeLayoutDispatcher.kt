/*
 * Tracks native layout switches. Each request takes a new job id in the ledger and publishes the
 * updated state. The layout action then runs through the timeout executor, whose terminal callback
 * records the outcome. applyNativeLayout checks the type and runs in the caller.
 * changeNativeLayout launches on the scope, and its completion handler fires the terminal with the
 * job's error, or with a cancellation if there is none. One lock orders every publish to the state
 * flow.
 */
package com.zebra.android.ai.oral.presenter

import com.zebra.android.ai.oral.usecase.NativeLayoutTransitionExecutor
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.NativeLayoutLedger
import unnamed.OneShotCallback
import unnamed.RecordState

/**
 * 管理原生布局切换任务的调度器。
 *
 * 原生层布局切换会通过 [applyNativeLayout] 请求，并通过状态流向 UI 暴露是否仍有待处理的布局切换。
 */
internal class ReplayRecordingNativeLayoutDispatcher(
    private val coroutineScope: CoroutineScope,
    private val layoutAction: suspend (String) -> Unit,
    private val onLayoutChanged: (String) -> Unit,
    private val onLayoutError: (Long, String, Throwable) -> Unit,
) {

    private val jobRegistry = NativeLayoutLedger()
    private val lock = Any()
    private val mutableState = MutableStateFlow(RecordState())
    private val timeout = NativeLayoutTransitionExecutor(3500L)

    val state = mutableState.asStateFlow()

    suspend fun applyNativeLayout(layoutType: String): Result<Unit> {
        // Only "triple_split" and "full" pass. Any other value fails before a job id is allocated,
        // so nothing is tracked.
        if (layoutType != "triple_split" && layoutType != "full") {
            return Result.failure(IllegalArgumentException("invalid layoutType: $layoutType"))
        }
        val ax = begin(layoutType)
        val result = execute(layoutType, ax)
        // onLayoutChanged runs only on success. A failure goes back to the caller without a call
        // to onLayoutError.
        if (result.isSuccess) {
            onLayoutChanged(layoutType)
        }
        return result
    }

    /**
     * Starts a layout change on [coroutineScope]: tracked like [applyNativeLayout], [callback] runs
     * once the change has been applied; a job that ends without a terminal state ends its tracking
     * as cancelled.
     */
    fun changeNativeLayout(layoutType: String, callback: () -> Unit) {
        val terminal = begin(layoutType)
        coroutineScope.launch {
            runTransitionJob(layoutType, terminal, callback)
        }.invokeOnCompletion(ChangeNativeLayoutCallback(terminal))
    }

    /** 开始跟踪一次布局切换：分配新的任务编号并发布最新状态。 */
    private fun begin(layoutType: String): OneShotCallback {
        // The outer lock orders this publish against completions published by the terminal
        // callback. The inner lock on the registry guards the id counter and the active-job map.
        val id = synchronized(lock) {
            val job = synchronized(jobRegistry) {
                // Ids are consecutive: if lastJobId is 4, this job gets 5 and lastJobId becomes 5.
                val nextId = jobRegistry.lastJobId + 1L
                jobRegistry.lastJobId = nextId
                jobRegistry.activeJobs[nextId] = layoutType
                // The new state carries this id, the active-job count including this job, and the
                // requested layout type.
                jobRegistry.state = jobRegistry.state.copy(nextId, jobRegistry.activeJobs.size, layoutType)
                nextId
            }
            mutableState.value = jobRegistry.state
            job
        }
        return OneShotCallback(id) { timeoutId, error ->
            synchronized(lock) {
                // The registry's completion result replaces the published state, under the same
                // lock that begin uses.
                mutableState.value = jobRegistry.complete(timeoutId, error)
            }
        }
    }

    /** 执行内部布局切换调度任务并通过超时gate守护。 */
    private suspend fun execute(layoutType: String, terminal: OneShotCallback): Result<Unit> =
        timeout.execute(terminal::fire) {
            layoutAction(layoutType)
            true
        }

    /** 任务结束时把终态转交给 [OneShotCallback]，没有错误时按取消处理。 */
    private class ChangeNativeLayoutCallback(private val terminal: OneShotCallback) :
        (Throwable?) -> Unit {
        override fun invoke(error: Throwable?) {
            terminal.fire(error ?: CancellationException("Native layout job ended without a terminal state"))
        }
    }

    /**
     * 执行内部布局切换调度任务。
     *
     * 成功时依次调用 callback 与 onLayoutChanged；失败时上报错误，超时以外的异常继续抛出。
     */
    private suspend fun runTransitionJob(
        targetLayout: String,
        terminal: OneShotCallback,
        callback: () -> Unit,
    ) {
        val result = execute(targetLayout, terminal)
        if (result.isSuccess) {
            callback()
            onLayoutChanged(targetLayout)
        }
        // Every error is reported with the terminal's delayMillis. Only TimeoutException is
        // swallowed. Others are rethrown, so the launched job fails and its completion handler
        // fires the terminal with that error.
        result.exceptionOrNull()?.also { error ->
            onLayoutError(terminal.delayMillis, targetLayout, error)
            if (error !is TimeoutException) throw error
        }
    }
}
