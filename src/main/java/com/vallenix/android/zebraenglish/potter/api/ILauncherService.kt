package com.vallenix.android.zebraenglish.potter.api

/** The device launcher's service, once the app is connected to it. */
interface ILauncherService {
    /** Tells the launcher that the child has read a teacher's remark. */
    fun notifyRemarkRead()
}
