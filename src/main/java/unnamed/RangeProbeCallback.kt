/*
 * Callback for one of several HTTP header probes that share a latch. Each response stores the
 * total length parsed from Content-Range into lengths[index], or -1 when it is missing or invalid.
 * A failure writes nothing to the slot. Both paths increment the task's retry counter and count
 * down the latch.
 */
package unnamed

import com.vallenix.android.zebra.downloadcomponent.core.FileDownloadTask
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.CountDownLatch

class RangeProbeCallback(
    val task: FileDownloadTask,
    val latch: CountDownLatch,
    val url: String,
    val lengths: ArrayList<Long?>,
    val index: Int
): Callback {
    override fun onFailure(call: Call, e: IOException) {
        this.task.retryAttempts.incrementAndGet()
        // The latch counts down even on failure, so the waiter is not blocked, while this index
        // keeps its previous value.
        this.latch.countDown()
        this.task.logDebug("header onFailure for " + this.url + ": ")
        this.task.logDebug("exception is :" + e + " ")
    }

    override fun onResponse(call: Call, response: Response) {
        var length = -1L
        val contentRange = response.header("Content-Range")
        if (contentRange == null) {
            this.task.logDebug("header is null: ")
        } else {
            try {
                val parts = contentRange.split("/")
                val last = parts.indexOfLast { it.isNotEmpty() }
                val lastToken = if (last == -1) emptyList<String>() else parts.take(last + 1)
                length = lastToken.toTypedArray()[1].toLong()
            } catch (e: NumberFormatException) {
                this.task.logDebug("The HttpResponse contains an invalid instance-length: $contentRange")
            } catch (e: IndexOutOfBoundsException) {
                this.task.logDebug("The HttpResponse contains an invalid instance-length: $contentRange")
            }
        }

        val body = response.body
        body?.close()

        // The slot is written before countDown, so a thread waiting on the latch sees the stored
        // length.
        this.lengths[this.index] = length
        this.task.retryAttempts.incrementAndGet()
        this.latch.countDown()
    }
}
