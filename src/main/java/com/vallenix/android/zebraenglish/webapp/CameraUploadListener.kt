package com.vallenix.android.zebraenglish.webapp

import android.util.Base64
import org.json.JSONObject
import unnamed.PhotoResult
import unnamed.reportError

class CameraUploadListener(
    val onReturn: (JSONObject) -> Unit,
    val api: WebAppApi,
) : PhotoResult.Listener {
    override fun onFail(msg: String?) {
        api.logger.warn("camera failed msg=$msg")
        onReturn.reportError(IllegalStateException((msg ?: "")))
    }

    override fun onSuccess(msg: String?) {
        // URL-safe, unwrapped Base64 of the message becomes the file id.
        val id = msg?.toByteArray()?.let {
            Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_WRAP)
        }
        // A null or empty message reports an error instead of an empty fileId.
        if (id.isNullOrEmpty()) {
            onReturn.reportError(IllegalStateException("fileId is empty"))
            return
        }
        onReturn(api.jsonObjectOf(
            "fileId" to id,
        ))
    }

}
