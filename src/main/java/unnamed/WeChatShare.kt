package unnamed

import android.app.Activity
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * Sharing to WeChat: a web page or a picture to a chat or the Moments timeline, a mini program, and
 * the WeChat API itself.
 */
interface WeChatShare {
    fun createWxApi(activity: Activity?, appId: String?): IWXAPI

    fun isWeChatInstalled(activity: FragmentActivity?): Boolean

    fun isTimelineSupported(activity: FragmentActivity?): Boolean

    fun shareWebPage(url: String?, thumb: Bitmap?, title: String?, description: String?)

    fun shareWebPageToTimeline(url: String?, thumb: Bitmap?, title: String?, description: String?)

    fun shareImage(bitmap: Bitmap, description: String?)

    fun shareImageToTimeline(bitmap: Bitmap, description: String?)

    fun shareMiniProgram(
        fallbackUrl: String?, type: Int, miniProgramId: String?, title: String?,
        description: String?, path: String?, thumb: Bitmap?,
    ): Boolean
}
