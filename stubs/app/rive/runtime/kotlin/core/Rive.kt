// Stand-in for rive-android's Rive (its native runtime cannot load in the JVM): init loads nothing
// and only keeps that it was called.
package app.rive.runtime.kotlin.core

import android.content.Context

object Rive {
    var initialized = false
        private set

    fun init(context: Context) {
        initialized = true
    }
}
