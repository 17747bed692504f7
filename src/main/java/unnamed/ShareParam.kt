package unnamed

import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject

/**
 * A WeChat mini program shared to a chat: its id, path and type (0 release, 1 test, 2 preview),
 * the web page opened where mini programs are not supported, title, description and picture.
 */
class ShareParam(
    val miniProgramId: String?,
    val path: String?,
    val miniProgramType: Int,
    val fallbackUrl: String?,
    val title: String?,
    val description: String?,
    val image: Bitmap?,
) : ShareParams() {

    override fun toMediaMessage(): WXMediaMessage {
        val program = WXMiniProgramObject().also {
            it.userName = miniProgramId
            it.path = path
            it.miniprogramType = miniProgramType
            it.webpageUrl = fallbackUrl
        }
        return WXMediaMessage(program).also {
            it.title = title
            it.description = description
            image?.let { bitmap -> it.setThumbImage(bitmap) }
        }
    }
}
