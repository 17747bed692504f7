/*
 * Looks up the SIM operator code lazily on first read and caches it; a missing TelephonyManager
 * yields an empty string.
 */
package com.vallenix.android.zebraenglish.live

import android.app.Application
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

class ApmSimOperatorCache(application: Application) {

    val simOperatorCached by lazy {
        ContextCompat.getSystemService(application, TelephonyManager::class.java)?.simOperator
            ?: ""
    }
}
