package com.vallenix.zebra.live.common.base

/**
 * Told when the live rooms' screens go to the background and come back.
 */
interface AppStatusListener {
    fun onForeground()

    fun onBackground()
}
