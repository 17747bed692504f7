package com.vallenix.android.zebraenglish.oss

import unnamed.BizLoggable

/**
 * Failure callback of the upload retry: logs each failed attempt of the new OSS upload.
 */
internal class StartUploadFailureLogger(private val impl: OSSUploadHelperImpl) : (Result<Any?>) -> Unit {
    /**
     * The result is not inspected; every failed attempt logs the same line.
     */
    override fun invoke(result: Result<Any?>) {
        BizLoggable.logger(impl).log("new oss upload failed, retry attempt")
    }
}
