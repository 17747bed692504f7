/*
 * A Runnable that performs one of four actions chosen by type, casting param1 and param2 to
 * whatever that action needs, so wrong argument types fail with ClassCastException only when run.
 * Type 0 takes a pending share type out of a shared ref and forwards it to a callback. Type 1
 * passes decoder counters to EventDispatcher.e. Type 2 hands a string to a share request's
 * callback. Any other value passes "transaction.json" to calls on param1 or b.d.
 */
package unnamed

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.ConversationShareHelper
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.video.VideoRendererEventListener
import io.sentry.cache.b
import io.sentry.cache.i
import kotlin.jvm.internal.Ref

/**
 * 按 [type] 分派执行不同任务的 Runnable。
 */
internal class MultiTaskRunnable2 (
    val type: Int,
    val param1: Any,
    val param2: Any?,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val ref = param1 as Ref.ObjectRef<String?>
                val pendingType = ref.element
                // Clearing the ref before the callback means a pending type is delivered at most
                // once, even if this runs again.
                ref.element = null

                LogProvider.forTag(ConversationShareHelper.TAG).log("share dialog dismissed, pendingType=$pendingType")
                // A null or empty value means nothing is pending, so the callback is skipped.
                if (!pendingType.isNullOrEmpty()) {
                    val shareTypeCallback = param2 as (String) -> Unit
                    shareTypeCallback(pendingType)
                }
            }
            1 -> {
                VideoRendererEventListener.EventDispatcher.e(
                    param1 as VideoRendererEventListener.EventDispatcher, param2 as DecoderCounters
                )
            }

            2 -> {
                val thatCallback =
                    (param1 as ShareRequest).callback
                // A null callback means the string is silently dropped.
                thatCallback?.onSuccess(param2 as String)
            }

            else -> {
                val clazz = (param1 as i)
                // A null uuid selects the one-argument call on param1. Otherwise param1's a field
                // and the uuid go to b.d together with the ".scope-cache" folder name.
                val uuid = param2 as String?
                if (uuid == null) {
                    clazz.b("transaction.json")
                } else {
                    b.d(clazz.a, uuid, ".scope-cache", "transaction.json")
                }
            }
        }
    }

}
