/*
 * Declares a log-upload hook and a suspending salvage zip lookup that may yield null.
 */
package com.zebra.android.service.zebraDataReport.config

import com.vallenix.android.arouter.ZConfig
import java.io.File

interface IZebraDataReportConfig : ZConfig {

    fun onUploadLog()

    suspend fun getSalvageZipFile(extra: String?): File?

    companion object {
        // Equals the @Route path on ZebraDataReportConfig.
        const val PATH = "/IZebraDataReportConfig/IZebraDataReportConfig"
    }
}
