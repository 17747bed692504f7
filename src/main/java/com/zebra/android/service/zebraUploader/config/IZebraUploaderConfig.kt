/*
 * Declares what the uploader reads from the config registered with the router at PATH: an
 * acceleration mode, an OSS API switch, host and service names, key-to-URL mapping and log report
 * posting.
 */
package com.zebra.android.service.zebraUploader.config

import com.vallenix.android.arouter.ZConfig
import com.vallenix.android.zebraenglish.util.logger.LogUploadReport
import unnamed.ApiResponse

interface IZebraUploaderConfig: ZConfig {
    companion object {
        const val PATH = "/IZebraUploaderConfig/IZebraUploaderConfig"
    }

    enum class AccelerateType {
        DIRECT,
        NO_ACCELERATE,
        VARIABLE,
    }

    val accelerate: AccelerateType
    val useNewOssApi: Boolean
    val hostAlias: String
    val ossServiceName: String
    val logServiceName: String

    fun convertKeyToUrl(key: String): String

    suspend fun postLogReport(uploadReport: LogUploadReport): ApiResponse<Unit>?
}
