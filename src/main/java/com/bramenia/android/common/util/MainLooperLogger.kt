package com.bramenia.android.common.util

import android.os.Looper
import android.util.Printer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The main looper's message logging, shared: the looper takes one Printer, this one hands each
 * line on to every printer registered.
 */
class MainLooperLogger private constructor() : Printer {
    private val printers = CopyOnWriteArrayList<Printer>()

    override fun println(x: String) {
        printers.forEach { it.println(x) }
    }

    companion object {
        private val instance = MainLooperLogger()

        fun register(printer: Printer) {
            if (instance.printers.addIfAbsent(printer) && instance.printers.size == 1) {
                Looper.getMainLooper().setMessageLogging(instance)
            }
        }
    }
}
