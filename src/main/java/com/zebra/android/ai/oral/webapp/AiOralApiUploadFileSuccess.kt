package com.zebra.android.ai.oral.webapp

/**
 * 接口 uploadFileForAIOral
 */
fun AiOralWebAppFragment.AiOralApi.uploadFileForAIOral(
    fileId: String,
    url: String,
    callback : ((Any?) -> Unit),
) {
    // Success and failure are observed separately, and each handler only logs the file id.
    this@uploadFileForAIOral.uploadFileSuccess(fileId, url).withCallback {
        logger.info("uploadFileForAIOral success, fileId=$fileId, url=$url")
    }
    this@uploadFileForAIOral.uploadFileFailure(fileId, url).withCallback { (_, reason) ->
        logger.error("uploadFileForAIOral upload failed, fileId=$fileId, reason=$reason")
    }
}
