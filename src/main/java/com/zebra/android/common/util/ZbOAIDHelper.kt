package com.zebra.android.common.util

import android.content.Context

/**
 * The device's open advertising id (OAID). Reading it takes a device vendor's id service, which
 * this device has none of: the id stays empty.
 */
object ZbOAIDHelper {
    @JvmField
    var oaid: String = ""

    /** Whether the id has been reported to the server since the last login. */
    @JvmField
    var reported: Boolean = false

    @JvmStatic
    fun init(context: Context) {
    }

    @JvmStatic
    fun getOaid(): String = oaid
}
