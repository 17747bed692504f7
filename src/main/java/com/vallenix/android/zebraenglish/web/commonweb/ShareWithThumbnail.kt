/*
 * Handles a web page's doShare bridge call by sharing a link with a thumbnail to WeChat or
 * Moments. DoShareHandler casts the bridge bean and starts shareWithThumbnail in the activity's
 * lifecycle scope. shareWithThumbnail parses the share info JSON, loads the thumbnail bitmap, then
 * chooses the ZebraShare path or the older WeChat utility path from remote config. Each outcome is
 * reported back to the page through the bean's trigger.
 */
package com.vallenix.android.zebraenglish.web.commonweb

import com.vallenix.android.zebra.share.ZebraShare
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.util.image.loadBitmap
import com.vallenix.android.zebraenglish.webapp.data.WebAppShareInfo
import com.bramenia.android.common.webview.base.JsBridgeBean
import com.bramenia.android.common.webview.bean.DoShareBean
import com.bramenia.android.common.webview.bean.SharePlatform
import com.zebra.android.service.web.WebConfigManager
import com.zebra.service.share.ShareServiceApi
import kotlinx.coroutines.launch
import unnamed.JsonUtils
import unnamed.JsBridgeHandler
import unnamed.ShareSession
import unnamed.WebPageShareConfig

internal suspend fun CommonWebAppHandler.shareWithThumbnail(bean: DoShareBean) {
    // Any failure is reported back to the page with code 2200
    val info = try {
        // The !! turns a null parse result into an exception, so it is reported the same way as
        // malformed JSON.
        JsonUtils.parse("${bean.shareInfoJson}", WebAppShareInfo::class.java)!!
    } catch (ex: Throwable) {
        bean.trigger(webApp, 2200)
        return
    }
    val bitmap = try {
        loadBitmap(activity, info.thumbUrl)
    } catch (ex: Throwable) {
        bean.trigger(webApp, 2200)
        return
    }

    try {
        if (WebConfigManager.config.useNewWechatShare) {
            // A missing jumpUrl becomes an empty string here, while the older path passes it on as
            // null.
            val param = WebPageShareConfig.Builder(activity, info.jumpUrl ?: "")
                .title(info.title).thumb(bitmap).description(info.description)

            if (bean.type == SharePlatform.MOMENTS) {
                // The share runs in its own coroutine, so the success trigger below fires once the
                // share has started, not once it has finished.
                activity.lifecycleScope.launch { ZebraShare.share(activity, ShareSession(), param.timeline(true).build()) }
            } else if (bean.type == SharePlatform.WECHAT) {
                activity.lifecycleScope.launch { ZebraShare.share(activity, ShareSession(), param.build()) }
            }
        } else {
            if (bean.type == SharePlatform.MOMENTS) {
                ShareServiceApi.getWeChatUtils().shareWebPageToTimeline(info.jumpUrl, bitmap, info.title, info.description)
            } else if (bean.type == SharePlatform.WECHAT) {
                ShareServiceApi.getWeChatUtils().shareWebPage(info.jumpUrl, bitmap, info.title, info.description)
            }
        }

        // Platform types other than MOMENTS and WECHAT share nothing but still reach this success
        // report.
        bean.trigger(webApp, null)
    } catch (ex: Throwable) {
        bean.trigger(webApp, 2200)
    }
}

/** The "CommonWebView" object's doShare command: shares the page's link with its thumbnail to WeChat or Moments. */
internal class DoShareHandler(private val handler: CommonWebAppHandler) : JsBridgeHandler {
    override fun handle(bean: JsBridgeBean?) {
        // A null bean or a bean of any other type is dropped without a reply to the page.
        val share = bean as? DoShareBean ?: return
        handler.activity.lifecycleScope.launch { handler.shareWithThumbnail(share) }
    }
}
