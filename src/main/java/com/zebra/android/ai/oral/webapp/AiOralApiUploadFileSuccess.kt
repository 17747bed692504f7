package com.zebra.android.ai.oral.webapp

import unnamed.reportError

/**
 * 接口 uploadFileForAIOral
 */
fun AiOralWebAppFragment.AiOralApi.uploadFileForAIOral(
    fileId: String,
    url: String,
    callback : ((Any?) -> Unit),
) {
    // Success and failure are observed separately; each handler logs the file id and answers the page.
    this@uploadFileForAIOral.uploadFileSuccess(fileId, url).withCallback {
        logger.info("uploadFileForAIOral success, fileId=$fileId, url=$url")
        callback(jsonObjectOf("url" to url))
    }
    this@uploadFileForAIOral.uploadFileFailure(fileId, url).withCallback { (_, reason) ->
        logger.error("uploadFileForAIOral upload failed, fileId=$fileId, reason=$reason")
        callback.reportError(IllegalStateException("upload failed, fileId=$fileId, reason=$reason"))
    }
}
