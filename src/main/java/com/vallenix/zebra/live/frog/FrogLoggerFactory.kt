package com.vallenix.zebra.live.frog

import com.vallenix.zebra.live.LiveAndroid

/**
 * The rooms' analytics loggers, made by the host's factory; without a host the events go to the
 * rooms' debug log.
 */
object FrogLoggerFactory {

    interface IFrogLoggerFactory {
        fun getFrogLogger(name: String): IFrogLogger
    }

    @JvmStatic
    fun getFrogLogger(name: String): IFrogLogger =
        LiveAndroid.getSupports()?.frogFactory?.getFrogLogger(name) ?: DebugLogFrogLogger(LiveClogFactory.createBaseLog(name, "frog"))

    private class DebugLogFrogLogger(private val log: ICLogger) : IFrogLogger {
        override fun extra(key: String, value: Any?): IFrogLogger = DebugLogFrogLogger(log.extra(key, value))

        override fun log(text: String?): IFrogLogger = apply { log.i("log", "text", text) }

        override fun logClick(vararg path: String?): IFrogLogger = apply { log.i("click", "path", path.joinToString(":")) }

        override fun logEvent(vararg path: String?): IFrogLogger = apply { log.i("event", "path", path.joinToString(":")) }
    }
}
