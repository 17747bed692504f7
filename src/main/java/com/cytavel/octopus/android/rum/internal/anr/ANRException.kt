/*
 * An exception that carries another thread's stack trace instead of its own.
 */
package com.cytavel.octopus.android.rum.internal.anr

class ANRException(
    thread: Thread
) : Exception() {
    init {
        stackTrace = thread.stackTrace
    }
}
