package com.vallenix.android.zebraenglish.activity.portal

import com.zebra.android.common.model.User

/** Hears how the trial (device) registration of the welcome screen ends. */
interface WelcomeTrialRegisterCallback {
    fun onRegisterSuccess(user: User)

    fun onRegisterFailed()
}
