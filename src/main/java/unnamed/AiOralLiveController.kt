/*
 * Adapts the base live controller to the AI oral live type: it checks and stores the video view
 * before starting playback, maps pause to a full close, and turns user data objects into bytes
 * before sending them. Logging goes through the business logger, which uses the AiOralBizTag tag.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import com.vallenix.zebra.live.engine.BaseLiveController
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.common.userdata.base.UserDataWrapper
import com.vallenix.zebra.live.frog.ICLogger
import com.vallenix.zebra.live.frog.LiveClogFactory
import java.io.ByteArrayOutputStream

class AiOralLiveController : BaseLiveController(BaseLiveController.LiveType.AI_ORAL), BizLoggable {

    /**
     * The getter runs on every access, so each read calls createBaseLog again.
     */
    override val debugLogger: ICLogger
        get() = LiveClogFactory.createBaseLog("aiOralLive")

    override val bizTag: BizTag = AiOralBizTag()

    /**
     * A null view or one not yet attached to a window is rejected with false, and videoView is
     * left unchanged.
     */
    override fun openVideo(mode: Int, serverTimeOffset: Int, view: View?): Boolean {
        if (view == null || !ViewCompat.isAttachedToWindow(view)) {
            return false
        }
        // videoView must be set before startVideo runs, since the start call is made on the stored
        // view.
        videoView = view
        return startVideo(mode, serverTimeOffset)
    }

    /**
     * Pausing closes the video outright; eid and groupId are passed through unchanged.
     */
    override fun pauseVideo(eid: Int, groupId: Int) {
        closeVideo(eid, groupId)
    }

    /**
     * A null object returns false without logging; otherwise the result of the byte-array overload
     * is logged and returned.
     */
    override fun sendUserData(userData: IUserData?): Boolean {
        if (userData == null) {
            return false
        }
        // UserDataWrapper writes the serialized form into an in-memory buffer, and the byte-array
        // overload then sends those bytes.
        val byteStream = ByteArrayOutputStream()
        UserDataWrapper.serialize(byteStream, userData)
        val success = sendUserData(byteStream.toByteArray())
        bizLogger.log("sendUserData: $userData, $success")
        return success
    }
}
