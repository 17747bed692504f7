package com.zebra.account.logout

import android.app.Activity

/**
 * One logout: the activity that shows its dialog (the top one, or none), why it happens, whether
 * the saved access token may still be used, and what runs once it is done.
 */
class LogoutLogicParam @JvmOverloads constructor(
    val activity: Activity?,
    val type: LogoutType,
    val canUseAccessToken: Boolean = false,
    val callback: Runnable? = null,
)
