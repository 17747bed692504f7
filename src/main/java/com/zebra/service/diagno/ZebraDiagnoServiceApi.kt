/*
 * Static entry point for network diagnosis that implements ZebraDiagnoService itself and forwards
 * each call, with its arguments unchanged, to a delegate resolved once by class.
 */
package com.zebra.service.diagno

import android.content.Context
import java.io.File
import java.io.IOException
import unnamed.ServiceFallbackFactory
import unnamed.ServiceLocator

object ZebraDiagnoServiceApi : ZebraDiagnoService {

    /**
     * Falls back to ServiceFallbackFactory when the locator yields null.
     */
    private val delegate = (ServiceLocator.c(ZebraDiagnoService::class.java)
            ?: ServiceFallbackFactory.a(ZebraDiagnoService::class.java))

    override fun startDiagno() {
        delegate.startDiagno()
    }

    override fun startDiagno(domains: List<String>, clogExtraParams: Map<String, String>?) {
        delegate.startDiagno(domains, clogExtraParams)
    }

    override fun init(context: Context?) {
        delegate.init(context)
    }

    /**
     * An IOException from the delegate propagates, and the annotation makes Java callers handle
     * it.
     */
    @Throws(IOException::class)
    override fun newLogFile(): File {
        return delegate.newLogFile()
    }

    override fun removeFileOverTime() {
        delegate.removeFileOverTime()
    }

}
