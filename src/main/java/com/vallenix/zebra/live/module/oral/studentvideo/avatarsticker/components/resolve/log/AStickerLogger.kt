/*
 * Sends every sticker log line to one base logger tagged "AS" at info level, passing path and
 * value through.
 */
package com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker.components.resolve.log

import com.vallenix.zebra.live.frog.ICLogger
import com.vallenix.zebra.live.frog.LiveClogFactory

object AStickerLogger {
    private val clogger: ICLogger = LiveClogFactory.createBaseLog("AS")

    fun log(path: String, value: String?) {
        clogger.i(path, value)
    }
}
