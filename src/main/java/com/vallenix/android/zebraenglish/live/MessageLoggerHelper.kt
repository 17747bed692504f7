/*
 * Acts as a Printer that times logged messages and keeps the most recent measurements. A line
 * starting with '>' stamps the start time. Any other line becomes a MessageDisc holding the
 * milliseconds since that stamp. The MessageDisc is posted to the sample handler, which appends it
 * to the shared queue.
 */
package com.vallenix.android.zebraenglish.live

import android.os.Handler
import android.util.Printer
import java.util.concurrent.LinkedBlockingQueue
import unnamed.MessageDisc

object MessageLoggerHelper : Printer {

    private val sampleHandler: Handler by lazy { createSampleHandler() }

    private var lastPrintTime = System.currentTimeMillis()

    val queue = LinkedBlockingQueue<MessageDisc>()

    override fun println(x: String) {
        if (x[0] == '>') {
            lastPrintTime = System.currentTimeMillis()
        } else {
            val diff = System.currentTimeMillis() - lastPrintTime
            val message = MessageDisc(diff, x)
            sampleHandler.post(PostLogTask(message))
        }
    }

    class PostLogTask(private val message: MessageDisc) : Runnable {
        override fun run() {
            try {
                queue.put(message)
                // keep at most 10 entries
                if (queue.size > 10) {
                    queue.take()
                }
            } catch (e: Throwable) {
                // ignore
            }
        }
    }
}
