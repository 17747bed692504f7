/*
 * Shares a WeChat mini program described by a JSON object from the web page. run parses the JSON
 * into WebAppMiniProgramInfo, loads the bitmap at imageUrl, and normalizes the program type. It
 * then hands everything to either ZebraShare or the older WeChat utils, chosen by
 * webApi.useNewWechatShare. Any throwable along the way is logged, reported through onReturn, and
 * the share state in webApiHandler is reset.
 */
package com.vallenix.android.zebraenglish.webapp

import com.vallenix.android.zebra.share.ZebraShare
import com.vallenix.android.zebraenglish.util.image.loadBitmap
import com.vallenix.android.zebraenglish.webapp.data.WebAppMiniProgramInfo
import com.zebra.android.common.base.YtkActivity
import com.zebra.service.share.ShareServiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.JsonUtils
import unnamed.reportError
import unnamed.ShareParam
import unnamed.ShareSession

class MiniProgramShareTask(
    private val miniProgramInfo: JSONObject,
    private val curActivity: YtkActivity,
    private val webApi: WebAppApi,
    private val onReturn: (Unit) -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            // The !! turns a null parse result into a NullPointerException, which the catch below
            // handles like any other failure.
            val miniProgramObj =
                JsonUtils.fromJson(
                    WebAppMiniProgramInfo::class.java,
                    miniProgramInfo.toString()
                )!!
            val photo = loadBitmap(curActivity, miniProgramObj.imageUrl)
            var miniProgramType = miniProgramObj.miniProgramType
            // A type not listed in WXMiniProgramTypeList falls back to 0, so only listed types
            // reach either share call.
            if (!webApi.WXMiniProgramTypeList.contains(miniProgramType)) {
                miniProgramType = 0
            }
            if (webApi.useNewWechatShare) {
                val shareParam = ShareParam(
                    miniProgramObj.miniProgramId, miniProgramObj.path, miniProgramType, miniProgramObj.fallbackUrl,
                    miniProgramObj.title, miniProgramObj.description, photo
                )
                // Only this branch switches to Dispatchers.Main; the older share call runs on the
                // caller's context.
                scope.launch(Dispatchers.Main) {
                    ZebraShare.share(curActivity, ShareSession(), shareParam)
                }
            } else {
                ShareServiceApi.getWeChatUtils().shareMiniProgram(
                    miniProgramObj.fallbackUrl,
                    miniProgramType,
                    miniProgramObj.miniProgramId,
                    miniProgramObj.title,
                    miniProgramObj.description,
                    miniProgramObj.path,
                    photo
                )
            }
        } catch (e: Throwable) {
            webApi.logger.e(e)
            reportError(onReturn, e)
            webApi.webApiHandler.setShare(false, null)
        }
    }
}
