/*
 * Reports register and login results as Frog events through the RangeChangeListener callbacks.
 * onRangeChanged logs registerSuccess, and onRangeMoved logs loginSuccess with an extra
 * country_code.
 */
package com.vallenix.android.zebraenglish.account

import android.os.Build
import com.vallenix.android.zebraenglish.frog.FrogEventLogger
import unnamed.RangeChangeListener

object LoginFrogUtil : RangeChangeListener {


    /**
     * Build.MANUFACTURER is read once, at the first event.
     */
    val vendor: String by lazy { Build.MANUFACTURER }
    /**
     * Shared by both events and never reset here, so the last value assigned is sent with every
     * later event.
     */
    var failType: Int = 0

    override fun onRangeChanged(channelId: Int, pageType: Int, status: Int) {
        FrogEventLogger.logEvent("/event/LoginPage/registerSuccess",
            "vendor" to vendor,
            "channelid" to channelId,
            "page_type" to pageType,
            "fail_type" to failType,
            "status" to status)
    }

    override fun onRangeMoved(channelId: Int, pageType: Int, status: Int, countryCode: Int) {
        FrogEventLogger.logEvent("/event/LoginPage/loginSuccess",
            "vendor" to vendor,
            "channelid" to channelId,
            "page_type" to pageType,
            "fail_type" to failType,
            "status" to status,
            "country_code" to countryCode)
    }

}
