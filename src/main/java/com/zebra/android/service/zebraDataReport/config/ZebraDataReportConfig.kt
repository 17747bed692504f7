/*
 * Registers an IZebraDataReportConfig whose init and upload hooks do nothing.
 */
package com.zebra.android.service.zebraDataReport.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import java.io.File

@Route(path = "/IZebraDataReportConfig/IZebraDataReportConfig")
class ZebraDataReportConfig : IZebraDataReportConfig {
    override fun init(context: Context?) {

    }

    override fun onUploadLog() {

    }

    /**
     * Never produces a file, whatever extra holds, so callers must handle null.
     */
    override suspend fun getSalvageZipFile(extra: String?): File? = null

}
