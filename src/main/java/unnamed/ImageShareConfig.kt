package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

/** An image shared to WeChat, with an optional description. */
class ImageShareConfig private constructor(
    val description: String?,
    val image: Bitmap,
    override val scene: Int,
) : ShareParams() {

    override fun toMediaMessage(): WXMediaMessage = WXMediaMessage(WXImageObject(image)).also {
        it.description = description
    }

    class Builder(val context: Context, private val description: String?, private val image: Bitmap) {
        private var scene = SendMessageToWX.Req.WXSceneSession

        /** Shares to the Moments timeline instead of a chat. */
        fun timeline(timeline: Boolean) =
            apply { scene = if (timeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession }

        fun build() = ImageShareConfig(description, image, scene)
    }
}
