/*
 * A Runnable whose kind code selects what to run on target. Kinds 0 to 3 cast target and pass it
 * to a helper on the matching class. Kind 4, which the one-argument constructor selects, invokes
 * target as a function. Any other kind treats target as a TransportScheduler: it reads every
 * stored UploadItem from its config and uploads the payloads in batches, deleting each batch from
 * storage only when its upload succeeds.
 */
package unnamed

import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.room.QueryInterceptorStatement
import com.vallenix.zebra.live.conan.large.ConanLargeLiveActivity
import com.vallenix.zebra.live.conan.large.`ConanLargeLiveActivity$initRoomStatusModule$roomStatusModuleView$1`
import com.google.android.exoplayer2.source.dash.DashMediaSource

class DelegatingRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    constructor(function: Function0<*>) : this(function, 4)

    override fun run() {
        when (this.kind) {
            0 -> AndroidViewHolder.a(this.target as Function0<*>)
            1 -> `ConanLargeLiveActivity$initRoomStatusModule$roomStatusModuleView$1`.b(this.target as ConanLargeLiveActivity)
            2 -> DashMediaSource.a(this.target as DashMediaSource)
            3 -> QueryInterceptorStatement.c(this.target as QueryInterceptorStatement)
            4 -> {
                (this.target as Function0<*>).invoke()
            }
            else -> {
                // uploads pending items in batches of at most 1 MB; larger payloads are sent alone
                val consumer = this.target as TransportScheduler
                val ctx = consumer.config.disposableRef
                val items = ctx.queryAll()
                // A null or empty query result returns without any upload or log.
                if (items == null || items.isEmpty()) return

                var batchBlobs = ArrayList<ByteArray>()
                var batchItems = ArrayList<UploadItem>()
                var totalBytes: Long = 0L
                val fmt = TransportScheduler.PERCENT_FORMAT
                val cfg = consumer.config.disposableRef
                val flushTag = consumer.shareConfig

                for (o in items) {
                    val entry = o as UploadItem
                    val payload: ByteArray = entry.data
                    // A payload of 1048576 bytes or more is sent alone in its own upload and never
                    // joins a batch. On failure the item stays stored.
                    if (payload.size >= 1048576L) {
                        val bytes = arrayListOf(payload)
                        val itemsOne = arrayListOf(entry)
                        val result: UploadResult = consumer.transport.upload(bytes)
                        CenterStageUseCase.logFormatted(
                            "%s, uploadData() count=%s length=%s \nresult=%s",
                            flushTag,
                            1,
                            fmt.format(payload.size / 1024.0) + "KB",
                            result
                        )
                        if (result.success) {
                            cfg.deleteAll(itemsOne)
                        }
                        continue
                    }

                    // The current batch is flushed before it would exceed 1048576 bytes, and a
                    // batch of exactly 1048576 is still allowed. For example, with items of
                    // 614400, 512000 and 307200 bytes, the second item would bring the total to
                    // 1126400, so the first item is sent alone; the second and third then total
                    // 819200 and are sent at the end. This check never flushes an empty batch,
                    // because a payload that reaches this point is under the limit.
                    if ((payload.size + totalBytes) > 1048576L) {
                        val result: UploadResult = consumer.transport.upload(batchBlobs)
                        CenterStageUseCase.logFormatted(
                            "%s, uploadData() count=%s length=%s \nresult=%s",
                            flushTag,
                            batchItems.size,
                            fmt.format(totalBytes / 1024.0) + "KB",
                            result
                        )
                        if (result.success) {
                            cfg.deleteAll(batchItems)
                        }
                        // New lists are allocated rather than cleared, so the lists already given
                        // to upload and deleteAll are not changed afterwards.
                        batchItems = ArrayList()
                        totalBytes = 0L
                        batchBlobs = ArrayList()
                    }

                    totalBytes += payload.size.toLong()
                    batchBlobs.add(payload)
                    batchItems.add(entry)
                }

                // Any remaining items are uploaded, even when they are all zero-byte and
                // totalBytes stays 0.
                if (batchItems.isNotEmpty()) {
                    val result: UploadResult = consumer.transport.upload(batchBlobs)
                    CenterStageUseCase.logFormatted(
                        "%s, uploadData() count=%s length=%s \nresult=%s",
                        flushTag,
                        batchItems.size,
                        fmt.format(totalBytes / 1024.0) + "KB",
                        result
                    )
                    if (result.success) {
                        cfg.deleteAll(batchItems)
                    }
                }
            }
        }
    }
}
