/*
 * Declares what billing needs from the host: a business id, a user id, and a suspending login from
 * an activity that reports success.
 */
package com.zebra.android.service.zebraBilling.config

import androidx.activity.ComponentActivity
import com.vallenix.android.arouter.ZConfig

interface IZebraBillingConfig : ZConfig {

    companion object {
        const val PATH = "/IZebraBillingConfig/IZebraBillingConfig"
    }

    val bizId: Int

    val userId: Int

    suspend fun login(activity: ComponentActivity): Boolean
}
