package com.zebra.service.diagno

import com.alibaba.android.arouter.facade.template.IProvider
import java.io.File

/**
 * Network diagnosis whose log is kept in a file, at /Diagno/DiagnoService.
 */
interface ZebraDiagnoService : IProvider {
    fun startDiagno()

    fun startDiagno(domains: List<String>, clogExtraParams: Map<String, String>?)

    fun newLogFile(): File

    fun removeFileOverTime()
}
