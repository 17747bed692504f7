package com.vallenix.android.zebraenglish.util

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import unnamed.LoadingDialogHost
import unnamed.ShareLoginInfo

/** The login that a shared page asks for, as a block for the screen's scope: the phone and code login on that screen. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LoginDoLogin3Block(
    activity: ComponentActivity,
    shareInfo: ShareLoginInfo?,
    countryCode: Int,
    phone: String,
    channelId: Int,
    fullPhone: String,
    verifyCode: String,
    ignoreGuest: Boolean,
    targetUserId: Int,
): suspend CoroutineScope.() -> Unit = {
    LoginHelper.doLogin3(activity as? LoadingDialogHost, null, countryCode, phone, channelId, fullPhone, verifyCode, ignoreGuest, targetUserId)
}
