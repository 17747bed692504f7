package com.cytavel.octopus.android.rum.internal.utils

import com.cytavel.octopus.android.rum.internal.model.ErrorEvent

/**
 * The stack of every live thread as ANR and crash reports list them; the thread that stalled or
 * crashed is marked and carries the throwable's stack.
 */
internal fun threadStacks(crashedThread: Thread, throwable: Throwable): ArrayList<ErrorEvent.ErrorThread> {
    val threads = ArrayList<ErrorEvent.ErrorThread>()
    for ((thread, stack) in Thread.getAllStackTraces()) {
        val crashed = thread == crashedThread
        threads += ErrorEvent.ErrorThread(
            name = thread.name,
            crashed = crashed,
            stack = formatStack(if (crashed) throwable.stackTrace else stack),
            state = thread.state.name.lowercase()
        )
    }
    return threads
}

/** One "at frame" line per stack element, as a Java stack trace prints them. */
fun formatStack(stackTrace: Array<StackTraceElement>): String =
    stackTrace.joinToString("\n") { "\tat $it" }

/** The throwable's stack trace as printed, causes included. */
fun formatThrowable(throwable: Throwable?): String = throwable?.stackTraceToString().orEmpty()
