package unnamed

import android.os.Handler
import android.os.Looper
import com.vallenix.android.zebraenglish.share.data.ShareInfo
import com.vallenix.android.zebraenglish.util.showDefaultDialogToast
import com.zebra.android.common.base.YtkActivity
import com.zebra.service.share.IShareAgent
import com.zebra.service.share.ShareServiceApi
import java.util.concurrent.Executors

/**
 * Base of the share agents that the share service hands out (ShareService.createShareAgent). It fetches the share
 * info through getShareInfoFromServer (off the main thread) and keeps it in cache, builds the shared link with
 * buildShareUrl, shows the share sheet (WeChat chat, Moments) and sends the link to WeChat; without WeChat the user
 * is told so.
 */
abstract class ShareAgentBase(
    private val buildShareUrl: (ShareInfo) -> String,
    private val getShareInfoFromServer: (YtkActivity) -> ShareInfo,
) : IShareAgent {
    /** The share info fetched last (one at most); refreshShareInfo empties it. */
    var cache: MutableSet<ShareInfo> = HashSet()

    private var sheet: BaseShareDialog? = null

    /** Shows the share sheet; a pick shares to that channel. */
    override fun share(activity: YtkActivity, fromServer: Boolean) {
        val dialog = ShareServiceApi.getHdCompatShareDialogClass().getDeclaredConstructor().newInstance() as BaseShareDialog
        dialog.setShareCallback(object : BaseShareDialog.ShareCallback {
            override fun onAppPicked(app: AppInfoProvider.AppInfo) {
                if (app.id == 1) shareToMoments(activity, fromServer) else shareToWeChat(activity, fromServer)
            }

            override fun onShareCancelled() {}
        })
        sheet = dialog
        dialog.show(activity.supportFragmentManager, "ShareAgent")
    }

    override fun dismiss() {
        sheet?.dismissAllowingStateLoss()
        sheet = null
    }

    override fun shareDirectly(activity: YtkActivity, fromServer: Boolean) {
        shareToWeChat(activity, fromServer)
    }

    override fun shareToWeChat(activity: YtkActivity, fromServer: Boolean) {
        send(activity, fromServer, false)
    }

    override fun shareToMoments(activity: YtkActivity, fromServer: Boolean) {
        send(activity, fromServer, true)
    }

    override fun refreshShareInfo() {
        cache.clear()
    }

    /** fromServer asks for the share info again; otherwise the cached info is used while there is one. */
    private fun send(activity: YtkActivity, fromServer: Boolean, moments: Boolean) {
        val weChat = ShareServiceApi.getWeChatUtils()
        val available = if (moments) weChat.isTimelineSupported(activity) else weChat.isWeChatInstalled(activity)
        if (!available) {
            showDefaultDialogToast(WeChatApiHolder.notInstalledMessage)
            return
        }
        val cached = cache.firstOrNull()
        if (!fromServer && cached != null) {
            sendInfo(cached, moments)
            return
        }
        worker.execute {
            val info = runCatching { getShareInfoFromServer(activity) }.getOrNull()
            mainHandler.post {
                if (info == null) {
                    showDefaultDialogToast(SHARE_INFO_FAILED)
                } else {
                    cache.clear()
                    cache.add(info)
                    sendInfo(info, moments)
                }
            }
        }
    }

    private fun sendInfo(info: ShareInfo, moments: Boolean) {
        val weChat = ShareServiceApi.getWeChatUtils()
        val url = buildShareUrl(info)
        val thumb = ShareServiceApi.getShareLogoImage()
        if (moments) {
            weChat.shareWebPageToTimeline(url, thumb, info.title, null)
        } else {
            weChat.shareWebPage(url, thumb, info.title, null)
        }
    }

    private companion object {
        const val SHARE_INFO_FAILED = "The share could not be prepared"
        val worker = Executors.newSingleThreadExecutor()
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
