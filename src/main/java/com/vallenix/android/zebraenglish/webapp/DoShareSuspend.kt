/*
 * Shares a web page or an image to WeChat from a web-app share request. The JSON request is parsed
 * into WebAppShareInfo. Link mode loads a thumbnail and shares a page. The other modes turn a file
 * id, a remote URL or a Base64 payload into a bitmap and share that. api.useNewWechatShare chooses
 * between ZebraShare, run on the main dispatcher, and the older ShareServiceApi WeChat utilities,
 * and type "WeChatTimeline" shares to the timeline instead of a chat. Any throwable is logged,
 * share state is reset with setShare(false, null), and the error is reported through onReturn,
 * which this function calls only on failure.
 */
package com.vallenix.android.zebraenglish.webapp

import android.graphics.BitmapFactory
import android.util.Base64

import com.vallenix.android.zebra.share.ZebraShare
import com.vallenix.android.zebraenglish.util.image.loadBitmap
import com.vallenix.android.zebraenglish.webapp.data.WebAppShareInfo
import com.vallenix.android.zebraenglish.webapp.data.WebAppShareInfo.Companion.SHARE_MODE_BITMAP_BASE_64
import com.vallenix.android.zebraenglish.webapp.data.WebAppShareInfo.Companion.SHARE_MODE_FILE_ID
import com.vallenix.android.zebraenglish.webapp.data.WebAppShareInfo.Companion.SHARE_MODE_LINK
import com.vallenix.android.zebraenglish.webapp.data.WebAppShareInfo.Companion.SHARE_MODE_REMOTE_IMAGE
import com.zebra.android.common.base.YtkActivity
import com.zebra.service.share.ShareServiceApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import unnamed.ImageShareConfig
import unnamed.JsonUtils
import unnamed.ShareSession
import unnamed.WebAppFileInterceptor
import unnamed.WebPageShareConfig
import unnamed.reportError

internal suspend fun CoroutineScope.doShareSuspend(shareInfo: JSONObject, curActivity: YtkActivity, api: WebAppApi, type: String, onReturn: (Unit) -> Unit) {
    try {
        // The !! turns a null parse result into a NullPointerException, which the catch below logs
        // and reports like any other failure.
        val wechatShareInfo = JsonUtils.fromJson(WebAppShareInfo::class.java, shareInfo.toString())!!.apply {
            api.log("""shareInfo:  
            |type:${this.type}, title:$title, description:$description, 
            |jumpUrl:$jumpUrl, thumbUrl:$thumbUrl, imageUrl:$imageUrl""".trimMargin())
        }
        if (wechatShareInfo.type == SHARE_MODE_LINK) {
            // The thumbnail is loaded before the new/old branch, so both link paths share the same
            // bitmap.
            val thumbBitmap = loadBitmap(curActivity, wechatShareInfo.thumbUrl)
            //分享服务方案新增
            if (api.useNewWechatShare){
                // A null jumpUrl becomes an empty string here, while the older path below passes
                // jumpUrl unchanged.
                val shareConfig = WebPageShareConfig.Builder(curActivity, wechatShareInfo.jumpUrl ?: "")
                    .title(wechatShareInfo.title).description(wechatShareInfo.description).thumb(thumbBitmap)
                if (type == "WeChatTimeline"){
                    // launch only schedules the share on the main dispatcher and this function
                    // does not wait for it, so an exception thrown inside the launched block does
                    // not reach this try/catch.
                    launch(Dispatchers.Main) {
                        ZebraShare.share(curActivity, ShareSession(), shareConfig.timeline(true).build())
                    }
                }else{
                    launch(Dispatchers.Main) {
                        ZebraShare.share(curActivity, ShareSession(), shareConfig.build())
                    }

                }
                // Returning here stops the old WeChat utilities from sharing the same link a
                // second time.
                return@doShareSuspend
            }
            //旧的方案
            if (type == "WeChatTimeline") {
                ShareServiceApi.getWeChatUtils().shareWebPageToTimeline(
                    wechatShareInfo.jumpUrl,
                    thumbBitmap,
                    wechatShareInfo.title,
                    wechatShareInfo.description
                )
            } else {
                ShareServiceApi.getWeChatUtils().shareWebPage(
                    wechatShareInfo.jumpUrl,
                    thumbBitmap,
                    wechatShareInfo.title,
                    wechatShareInfo.description
                )
            }
        } else {
            // Any type other than the three image modes gives null and so ends in the
            // IllegalStateException below.
            val imageData = when (wechatShareInfo.type) {
                SHARE_MODE_FILE_ID -> {
                    // For file-id mode, imageUrl holds an id known to the file interceptor. An
                    // unknown id gives null.
                    WebAppFileInterceptor.instance.getFileFor(wechatShareInfo.imageUrl)?.let { imageFile ->
                        BitmapFactory.decodeFile(imageFile.absolutePath)
                    }
                }
                SHARE_MODE_REMOTE_IMAGE -> {
                    loadBitmap(curActivity, wechatShareInfo.imageUrl)
                }
                SHARE_MODE_BITMAP_BASE_64 -> {
                    // Malformed Base64 throws IllegalArgumentException. Bytes that do not decode
                    // to an image make decodeByteArray return null.
                    val imgBytes: ByteArray = Base64.decode(wechatShareInfo.imageData, Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size)
                }
                else -> {
                    null
                }
            }
            if (imageData != null) {
                if (api.useNewWechatShare){
                    val shareConfig = ImageShareConfig.Builder(curActivity, null, imageData)
                    if(type == "WeChatTimeline") {
                        launch(Dispatchers.Main) {
                            ZebraShare.share(curActivity, ShareSession(), shareConfig.timeline(true).build())
                        }
                    }else{
                        launch(Dispatchers.Main) {
                            ZebraShare.share(curActivity, ShareSession(), shareConfig.build())
                        }
                    }
                }else{
                    if (type == "WeChatTimeline") {
                        ShareServiceApi.getWeChatUtils().shareImageToTimeline(imageData, "")
                    } else {
                        ShareServiceApi.getWeChatUtils().shareImage(imageData, "")
                    }
                }

            } else {
                // This is thrown inside the try, so a missing bitmap goes through the same
                // logging, setShare reset and error report as every other failure.
                throw IllegalStateException("doShare decode bitmap failed")
            }
        }
    } catch (e: Throwable) {
        api.logger.e(e)
        api.webApiHandler.setShare(false, null)
        onReturn.reportError(e)
    }
}
