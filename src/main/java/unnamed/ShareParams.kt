package unnamed

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

/**
 * What is shared: the message WeChat shows and where it goes (a chat, or the Moments timeline).
 */
abstract class ShareParams {
    open val scene: Int = SendMessageToWX.Req.WXSceneSession

    abstract fun toMediaMessage(): WXMediaMessage
}
