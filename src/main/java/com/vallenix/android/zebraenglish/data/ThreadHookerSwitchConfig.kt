package com.vallenix.android.zebraenglish.data

/** The remote switch "all.threadHook.config": whether the hook that lets pools' core threads time out is on. */
data class ThreadHookerSwitchConfig(val allowCoreThreadTimeOutHookEnable: Boolean = false)
