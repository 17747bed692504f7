/*
 * Shares to Facebook by parsing the share JSON into share info on the IO dispatcher and handing
 * it, with the current activity, to the share service. A missing activity, a null parse result or
 * any thrown error is reported through onReturn.
 */
package com.vallenix.android.zebraenglish.webapp

import com.vallenix.android.zebraenglish.data.FBShareInfo
import com.zebra.service.share.ShareServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.JsonUtils
import unnamed.reportError

internal suspend fun WebAppApi.shareFacebook(
    onReturn: (Unit) -> Unit,
    shareInfo: JSONObject,
) {
    try {
        val shareInfoObj = withContext(Dispatchers.IO) {
            log("doShareFacebook shareInfo=${shareInfo}")
            JsonUtils.parse(
                FBShareInfo::class.java,
                shareInfo.toString(),
            )
        }
        // Copying the property into a local lets the null check below smart-cast it.
        val activity = activity
        if (activity == null || shareInfoObj == null) {
            reportError(onReturn, IllegalStateException("activity=${activity}, shareInfoObj=${shareInfoObj}"))
            return
        }
        ShareServiceApi.getFacebookShare(activity, shareInfoObj)
        webApiHandler.setFacebookShare(null)
    } catch (e: Throwable) {
        // Throwable is caught, so failures from parsing or sharing are logged and reported instead
        // of reaching the caller.
        logger.error(e)
        reportError(onReturn, e)
    }
}
