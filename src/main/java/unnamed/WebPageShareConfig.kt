/*
 * Builder gathers the fields through chained setters that each return the builder. build() then
 * creates the config through the private constructor. toMediaMessage wraps url in a
 * WXWebpageObject and copies title, description and thumbnail onto the WeChat message. scene
 * overrides ShareParams' value to pick chat or timeline.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

/** A web page shared to WeChat: its link, title, description and thumbnail. */
class WebPageShareConfig private constructor(
    val url: String,
    val title: String?,
    val description: String?,
    val thumb: Bitmap?,
    override val scene: Int,
) : ShareParams() {

    override fun toMediaMessage(): WXMediaMessage = WXMediaMessage(WXWebpageObject(url)).also {
        it.title = title
        it.description = description
        // A null thumb leaves the message's thumbnail unset instead of passing null to
        // setThumbImage.
        thumb?.let { bitmap -> it.setThumbImage(bitmap) }
    }

    class Builder(val context: Context, private val url: String) {
        private var title: String? = null
        private var description: String? = null
        private var thumb: Bitmap? = null
        /**
         * The scene defaults to a chat session, and timeline(false) sets it back.
         */
        private var scene = SendMessageToWX.Req.WXSceneSession

        fun title(title: String?) = apply { this.title = title }

        fun description(description: String?) = apply { this.description = description }

        fun thumb(thumb: Bitmap?) = apply { this.thumb = thumb }

        /** Shares to the Moments timeline instead of a chat. */
        fun timeline(timeline: Boolean) =
            apply { scene = if (timeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession }

        fun build() = WebPageShareConfig(url, title, description, thumb, scene)
    }
}
