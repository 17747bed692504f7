/*
 * Downloads one request in a coroutine on the IO dispatcher. start launches run, which waits for a
 * slot of the config's dispatcher, then download runs the interceptors, streams the body to a temp
 * file, renames it and passes it to the processor and the jobs. Every state change goes through
 * setState, which updates the StateFlow and emits to DownloadEventBus. stop cancels the job, and
 * await joins it.
 */
package com.zebra.android.downloader.core

import com.zebra.android.downloader.state.DownloadState
import com.zebra.service.download.DownloaderServiceApi
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.DownloadEventBus
import unnamed.DownloadProgress
import unnamed.DownloadRequest
import unnamed.DownloadTaskDeduplicator
import unnamed.SuspendExecutor
import unnamed.ZipInstallHandler

/**
 * One ZDownload: runs its interceptors on the request, waits for a slot of the config's
 * dispatcher, writes the response body to the target file (through a ".tmp" file), checks it with
 * the download ability's file processor and hands it to the ability's jobs (a zip is unpacked).
 * Its state moves Idle, Waiting, Downloading, then Completed or Failed (Paused when stopped), and
 * each change goes to DownloadEventBus.
 */
class DownloadTask(
    private val scope: CoroutineScope,
    @JvmField val request: DownloadRequest,
    @JvmField val config: DownloadConfig,
    private val headers: List<*>,
    private val interceptors: List<*>,
) {
    /**
     * Another name for request; both fields refer to the same object.
     */
    @JvmField
    val info: DownloadRequest = request

    /**
     * Starts as Idle; only setState replaces it, while the progress field of the current state is
     * updated in place during the copy.
     */
    private val state = MutableStateFlow<DownloadState>(DownloadState.Idle.instance)
    private var job: Job? = null

    fun getScope(): CoroutineScope = scope

    fun getState(): DownloadState = state.value

    fun stateFlow(): StateFlow<DownloadState> = state

    /** Starts the download, unless it runs already. */
    fun start() {
        // The lock keeps two concurrent calls from launching two jobs. A finished or cancelled job
        // is replaced, so start after stop runs the whole download again and rewrites the temp
        // file.
        synchronized(this) {
            if (job?.isActive == true) return
            job = scope.launch(Dispatchers.IO) { run() }
        }
    }

    fun stop() {
        // Cancelling makes run record Paused. Before any start there is no job, and nothing
        // happens.
        job?.cancel()
    }

    /** Waits until the task has ended and gives its last state. */
    suspend fun await(): DownloadState {
        // Without a started job this returns at once with the current state, which is Idle.
        job?.join()
        return state.value
    }

    private suspend fun run() {
        try {
            setState(DownloadState.Waiting())
            // download runs inside the dispatcher limited to maxConcurrent; the cache records the
            // file's length only after download returned without throwing.
            config.dispatcher.dispatch(config.maxConcurrent) { download() }
            config.cache.put(request.key, request.file.length())
            setState(DownloadState.Completed())
        } catch (e: CancellationException) {
            // Cancellation is recorded as Paused and then rethrown, so the coroutine still ends as
            // cancelled.
            setState(DownloadState.Paused())
            throw e
        } catch (e: Throwable) {
            // Any other error, such as an HTTP failure, an interceptor's error or a processor's
            // error, ends in Failed carrying that error.
            DownloadEventBus.logger.logWarning("download failed: ${request.url}", e)
            setState(DownloadState.Failed().apply { error = e })
        } finally {
            // Runs on every outcome (completed, paused or failed), so the deduplicator no longer
            // holds this task.
            DownloadTaskDeduplicator.removeTask(this)
        }
    }

    private suspend fun download() {
        // An interceptor that returns a Throwable stops the download with it; any other result
        // lets the next one run.
        for (interceptor in interceptors) {
            ((interceptor as SuspendExecutor).execute(request) as? Throwable)?.let { throw it }
        }
        setState(DownloadState.Downloading(request.url))
        // Entries that are not Pairs are dropped; with a duplicate key, toMap keeps the last
        // value.
        val headerMap = headers.filterIsInstance<Pair<String, String>>().toMap()
        val response = config.execute2(request.url, headerMap) ?: throw IOException("no response: ${request.url}")
        response.use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}: ${request.url}")
            val body = it.body ?: throw IOException("no body: ${request.url}")
            // contentLength is -1 when unknown; the progress then reports a total of 0.
            val total = body.contentLength()
            val target = request.file
            // The body goes to a ".tmp" file beside the target, so the target is replaced only
            // after the whole body has been read.
            val tmp = File(target.path + ".tmp")
            tmp.parentFile?.mkdirs()
            body.byteStream().use { input ->
                tmp.outputStream().use { output ->
                    val buffer = ByteArray(BUFFER)
                    var done = 0L
                    while (true) {
                        // Checked before each read, so stop takes effect between chunks by
                        // throwing CancellationException.
                        currentCoroutineContext().ensureActive()
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        done += count
                        // With reads of up to 16 KiB, a 40 KiB body reaches done = 40960 after at
                        // least three reads, and with a known length total stays 40960.
                        state.value.progress = DownloadProgress(done, if (total > 0) total else 0L)
                    }
                }
            }
            // The old file is deleted first so the rename below can take its name.
            if (target.exists()) target.delete()
            if (!tmp.renameTo(target)) throw IOException("cannot move ${tmp.path} to ${target.path}")
            val ability = DownloaderServiceApi.zDownloadAbility
            // A processor that returns an error fails the task, even though the renamed file stays
            // in place; then each job runs in order, and the first error stops the rest.
            ability.getFileProcessor().process(request, it, target)?.let { error -> throw error }
            for (handler: ZipInstallHandler in ability.getJobs()) {
                (handler.process(request, it) as? Throwable)?.let { error -> throw error }
            }
        }
    }

    private suspend fun setState(newState: DownloadState) {
        // Debug builds also log each transition with the state's class name.
        if (config.debug) DownloadEventBus.eventFlow.log("${request.url}: ${newState.javaClass.simpleName}", null)
        // The value is set before the emit, so a listener that calls getState sees the new state.
        state.value = newState
        DownloadEventBus.emitState(this, newState)
    }

    override fun toString(): String = "DownloadTask(${request.url} -> ${request.file})"

    private companion object {
        /**
         * Size of the copy buffer, 16 KiB.
         */
        const val BUFFER = 16 * 1024
    }
}
