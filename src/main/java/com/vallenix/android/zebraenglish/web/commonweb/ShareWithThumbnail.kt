package com.vallenix.android.zebraenglish.web.commonweb

import com.vallenix.android.zebra.share.ZebraShare
import com.vallenix.android.zebraenglish.util.image.ImageLoader
import com.vallenix.android.zebraenglish.webapp.data.WebAppShareInfo
import com.bramenia.android.common.webview.bean.DoShareBean
import com.bramenia.android.common.webview.bean.SharePlatform
import com.zebra.service.share.ShareServiceApi
import kotlinx.coroutines.launch
import unnamed.JsonUtils
import unnamed.ShareSession
import unnamed.WebShareParams

internal suspend fun CommonWebAppApi.shareWithThumbnail(bean: DoShareBean) {
    // Any failure is reported back to the page with code 2200
    val info = try {
        // The template turns a null shareInfoJson into the text "null" before parsing.
        JsonUtils.parse("${bean.shareInfoJson}", WebAppShareInfo::class.java)
    } catch (ex: Throwable) {
        bean.trigger(callback, 2200)
        return
    }
    // If the thumbnail cannot be loaded, nothing is shared and the page gets 2200.
    val bitmap = try {
        ImageLoader.loadBitmap(activity, info.thumbUrl)
    } catch (ex: Throwable) {
        bean.trigger(callback, 2200)
        return
    }

    try {
        if (CommonWebAppApi.isWebAppShareEnabled(this)) {
            // A missing jumpUrl becomes an empty string here; the other branch passes it through
            // as is.
            val param = WebShareParams.Builder(activity, info.jumpUrl ?: "")
            param.title = info.title
            param.bitmap = bitmap
            param.description = info.description

            if (bean.type == SharePlatform.MOMENTS) {
                // launch returns at once, so success is reported before the share ends, and its
                // errors escape this catch.
                activity.launch { ZebraShare.share(activity, ShareSession(), param.toMomentsParams()) }
            } else if (bean.type == SharePlatform.WECHAT) {
                activity.launch { ZebraShare.share(activity, ShareSession(), param.toWeChatParams()) }
            }
        } else {
            if (bean.type == SharePlatform.MOMENTS) {
                ShareServiceApi.weChatUtils.shareToMoments(info.jumpUrl, bitmap, info.title, info.description)
            } else if (bean.type == SharePlatform.WECHAT) {
                ShareServiceApi.weChatUtils.shareToWeChat(info.jumpUrl, bitmap, info.title, info.description)
            }
        }

        // A null code means success. Other platform types share nothing but still get it.
        bean.trigger(callback, null)
    } catch (ex: Throwable) {
        bean.trigger(callback, 2200)
    }
}
