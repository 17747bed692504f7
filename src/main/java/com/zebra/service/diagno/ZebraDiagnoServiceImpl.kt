/*
 * Route-registered ZebraDiagnoService that passes each call through to the NetDiagnoUtils
 * singleton; its init is empty.
 */
package com.zebra.service.diagno

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.zebradiagno.NetDiagnoUtils
import java.io.File
import java.io.IOException

/**
 * NetDiagno工具
 */
@Route(path = "/Diagno/DiagnoService")
class ZebraDiagnoServiceImpl : ZebraDiagnoService {

    /**
     * The no-argument form passes null for both the domain list and the extra parameters.
     */
    override fun startDiagno() {
        NetDiagnoUtils.INSTANCE.startDiagno(null, null)
    }

    override fun startDiagno(domains: List<String>, clogExtraParams: Map<String, String>?) {
        NetDiagnoUtils.INSTANCE.startDiagno(domains, clogExtraParams)
    }

    override fun init(context: Context?) {

    }

    @Throws(IOException::class)
    override fun newLogFile(): File {
        return NetDiagnoUtils.INSTANCE.newLogFile()
    }

    override fun removeFileOverTime() {
        NetDiagnoUtils.INSTANCE.removeFileOverTime()
    }

}
