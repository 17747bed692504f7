/*
 * Takes event producers from observe, queues them on one single-thread scheduled executor, and
 * uploads events read back from disk storage to the collector over HTTP. uploadCurrentBatch drains
 * the reading file, moving through primary files and then secondary files. It feeds events to the
 * batcher until a batch comes back, then joins the events' bytes with newline separators and posts
 * them. The response callback runs back on the executor. By status code it either retries the same
 * batch after an exponential backoff, or deletes fully read files and moves on. Every rescheduled
 * call carries the same safety flag, so making it inactive ends the chain.
 */
package com.cytavel.octopus.android.internal

import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ClientContext
import unnamed.ClientContextProvider
import unnamed.DiskStorage
import unnamed.EventBatcher
import unnamed.LongBox
import unnamed.PendingTaskSafetyFlag
import unnamed.RawEvent
import unnamed.UploadStatusCallback
import unnamed.RumThreadFactory
import unnamed.ValueObserver
import unnamed.async
import unnamed.asyncDelay

internal class DefaultRawEventReceiver(
  internal val storage: DiskStorage,
  private val batchBuilder: EventBatcher,
  private val backoff: LongBox,
  private val config: UploadConfig,
  internal val contextProvider: ClientContextProvider
) : ValueObserver {

  /**
   * Raised for each submitted task and lowered again if the executor rejects it; volatile because
   * observe runs on caller threads.
   */
  @Volatile
  internal var pendingCount = 0L
  /**
   * While non-null, uploadCurrentBatch resends this batch instead of reading storage; it is
   * cleared only after a response that needs no retry.
   */
  private var currentBatch: List<RawEvent>? = null
  /**
   * Raised for each send, and a response is handled only if it carries the latest value. A retry
   * of the same batch therefore gets a new number, and older responses are ignored.
   */
  private var batchSequence = 0L
  private val maxEvents = 1000L
  private val retryDelayMs = 10_000L
  private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(RumThreadFactory(this))
  internal var isEmpty = true
  internal var uploadFlag = PendingTaskSafetyFlag()

  override fun observe(value: (ClientContext) -> RawEvent) {
    // The check is strict, so a count of exactly 1000 still accepts one more and reaches 1001;
    // after that, events are dropped without notice.
    if(pendingCount > maxEvents) return
    try {
      pendingCount++
      executor.submit(EnqueueTask(this, value))
    } catch (t: RejectedExecutionException) {
      pendingCount--
    }
  }

  internal fun uploadCurrentBatch(
    safetyFlag: PendingTaskSafetyFlag,
    consumePending: Boolean = true
  ) {
    // Every rescheduled call passes the same flag back in.
    if (!safetyFlag.active) {
      return
    }
    var currentBatch = currentBatch
    val batchBuilder = batchBuilder
    if (currentBatch == null) {
      // Repeats until the batcher returns a batch or storage has no more events.
      do {
        val storage = storage
        // Peek the next stored event; when the current file has none left, move on to the next file
        // unless the current file is still the one being written
        var next: Pair<RawEvent, Long>? = null
        while (true) {
          try {
            val reading = storage.readingFile
            if (reading != null) {
              next = reading.peek()
              if (next != null) break
            }
          } catch (e: Exception) {
          }
          val file = storage.readingFile
          if (file != null) {
            // Stops at the file still being written rather than skipping past events that may
            // still be appended.
            if (storage.writingFile == file) {
              next = null
              break
            }
            // Read-through files are only moved to the finished lists here; they are deleted after
            // a response that needs no retry.
            if (storage.primaryFiles.remove(file)) {
              storage.finishedPrimaryFiles.add(file)
            }
            if (storage.secondaryFiles.remove(file)) {
              storage.finishedSecondaryFiles.add(file)
            }
          }
          val nextFile = storage.primaryFiles.firstOrNull() ?: storage.secondaryFiles.firstOrNull()
          storage.readingFile = nextFile
          nextFile?.init()
          if (storage.readingFile == null) {
            next = null
            break
          }
        }
        if (next != null) {
          currentBatch = batchBuilder.addAndMaybeFlush(next.first, next.second, false)
          this.currentBatch = currentBatch
          try {
            // The event is removed from the file only after the batcher has taken it.
            storage.readingFile?.remove()
          } catch (e: Exception) {
          }
          if (currentBatch != null) break
        } else if (consumePending) {
          // With storage empty, passing true asks the batcher to flush what it holds; rescheduled
          // calls pass false and skip this.
          currentBatch = batchBuilder.addAndMaybeFlush(null, 0L, true)
          this.currentBatch = currentBatch
        }
      } while (next != null)
    }

    isEmpty = currentBatch == null
    // Nothing to send yet, but the batcher still holds events, so check again after 10 s without
    // forcing a flush.
    if (this.isEmpty && batchBuilder.pending.size > 0) {
      executor.asyncDelay({
        uploadCurrentBatch(
          safetyFlag, consumePending = false
        )
      }, retryDelayMs, TimeUnit.MILLISECONDS)
      return
    }
    if (currentBatch != null) {
      val batchSequence = ++this.batchSequence
      val backoff = backoff
      val Executors = executor
      val onComplete: (callSequence: Long, statusCode: Int, exception: IOException?) -> Unit =
        { callSequence, statusCode, exception ->
          async(delay@{
            // Only the response to the most recent upload is handled
            if (callSequence != this.batchSequence) return@delay
            val batchHolder = this@DefaultRawEventReceiver
            val backoffObj = backoff
            var shouldRetry = false
            // A 2xx or a non-retried 4xx resets the delay to 100 ms. An IOException, 408, 429 or
            // any other status doubles it. The cap is 60 s: 100 ms doubled nine times is 51200,
            // and the tenth doubling gives 102400, which becomes 60000.
            when (statusCode) {
              in 200..299 -> backoffObj.value = 100L // reset backoff
              else -> {
                when {
                  exception != null -> {
                    backoffObj.value = (backoffObj.value * 2L).coerceAtMost(60_000L)
                    shouldRetry = true
                  }
                  statusCode == 408 || statusCode == 429 -> {
                    backoffObj.value = (backoffObj.value * 2L).coerceAtMost(60_000L)
                    shouldRetry = true
                  }
                  statusCode in 400..499 -> backoffObj.value = 100L // reset backoff
                  else -> {
                    backoffObj.value = (backoffObj.value * 2L).coerceAtMost(60_000L)
                    shouldRetry = true
                  }
                }
              }
            }
            if (!shouldRetry) {
              val storage = batchHolder.storage
              // Delete the files that were read completely, then persist the position in the current file
              val primaryDeleted = try {
                for (file in storage.finishedPrimaryFiles) {
                  file.delete()
                }
                storage.finishedPrimaryFiles.clear()
                true
              } catch (e: Exception) {
                false
              }
              // Secondary files are deleted and the read position saved only if deleting primary
              // files did not throw.
              if (primaryDeleted) {
                try {
                  for (file in storage.finishedSecondaryFiles) {
                    file.delete()
                  }
                  storage.finishedSecondaryFiles.clear()
                  storage.readingFile?.persistReadOffset()
                } catch (e: Exception) {
                }
              }
              // With the batch cleared, the next call reads fresh events from storage.
              batchHolder.currentBatch = null
              async({ batchHolder.uploadCurrentBatch(safetyFlag, false) }, Executors)
            } else {
              // currentBatch is kept, so the same events are sent again after the backoff delay.
              Executors.asyncDelay({
                batchHolder.uploadCurrentBatch(safetyFlag, false)
              }, backoffObj.value, TimeUnit.MILLISECONDS)
            }
          }, Executors)
        }
      val config = config
      val stringBuilder = StringBuilder()
      val url =
        stringBuilder.append(config.siteHolder.collectorUrl).append("/rum/v1/events?client_token=")
          .append("YOUR_CLIENT_TOKEN").append("&application_id=")
          .append("YOUR_APPLICATION_ID")
          .append("&batch_time=").append(System.currentTimeMillis()).toString()
      // The first pass sums the event sizes so the payload array is sized exactly. For events of
      // 10, 20 and 30 bytes and an n-byte separator, the size is 60 + 3n.
      val entries: Iterator<*> = currentBatch.iterator()
      var payloadSize = 0
      while (entries.hasNext()) {
        val element = entries.next() as RawEvent
        payloadSize += element.data.size
      }
      val batchSize: Int = currentBatch.size
      val payload =
        ByteArray(payloadSize + batchSize * unnamed.NewlineBytes.NEWLINE_BYTES.size)
      var index = 0
      for (rawEvent in currentBatch) {
        System.arraycopy(rawEvent.data, 0, payload, index, rawEvent.data.size)
        index += rawEvent.data.size
        System.arraycopy(
          unnamed.NewlineBytes.NEWLINE_BYTES,
          0,
          payload,
          index,
          unnamed.NewlineBytes.NEWLINE_BYTES.size
        )
        index += unnamed.NewlineBytes.NEWLINE_BYTES.size
      }
      val requestHeaders = emptyMap<String, String>()
      val requestBuilder = okhttp3.Request.Builder()
        .url(url)
        .post(payload.toRequestBody())
      for (header in requestHeaders) {
        requestBuilder.addHeader(header.key, header.value)
      }
      requestBuilder.addHeader("User-Agent", config.userAgent)
      // The call is asynchronous; the callback gets batchSequence so onComplete can drop stale
      // responses.
      config.client.newCall(requestBuilder.build()).enqueue(
        UploadStatusCallback(onComplete, batchSequence)
      )
    }
  }
}
