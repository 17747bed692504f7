package com.vallenix.zebra.live.frog

import com.vallenix.zebra.live.LiveAndroid

/**
 * The rooms' analytics loggers, made by the host's factory.
 */
object FrogLoggerFactory {

    interface IFrogLoggerFactory {
        fun getFrogLogger(name: String): IFrogLogger
    }

    @JvmStatic
    fun getFrogLogger(name: String): IFrogLogger? = LiveAndroid.getSupports()?.frogFactory?.getFrogLogger(name)
}
