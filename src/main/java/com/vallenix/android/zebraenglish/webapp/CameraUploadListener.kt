/*
 * Receives the photo result: a failure is logged and reported as an error, while a success
 * registers the message with the file interceptor and returns {"fileId": id}.
 */
package com.vallenix.android.zebraenglish.webapp

import com.zebra.service.webapp.WebAppServiceApi
import org.json.JSONObject
import unnamed.PhotoResult
import unnamed.reportError

class CameraUploadListener(
    val onReturn: (JSONObject) -> Unit,
    val api: WebAppApi,
) : PhotoResult.Listener {
    override fun onFail(msg: String?) {
        api.logger.warn("camera failed msg=$msg")
        // A null message becomes an empty error message.
        onReturn.reportError(IllegalStateException((msg ?: "")))
    }

    override fun onSuccess(msg: String?) {
        // The file interceptor's id of the message (URL-safe, unwrapped Base64) becomes the file id.
        val id = WebAppServiceApi.webAppFileInterceptor.registerFile(msg)
        // A null or empty id counts as a failure and is not sent back.
        if (id.isNullOrEmpty()) {
            onReturn.reportError(IllegalStateException("fileId is empty"))
            return
        }
        onReturn(api.jsonObjectOf(
            "fileId" to id,
        ))
    }

}
