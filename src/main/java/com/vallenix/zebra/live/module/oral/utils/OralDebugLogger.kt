/*
 * Wraps android.util.Log so each oral-room module logs under one fixed tag; TeacherVideo logs
 * under OralTeacherVideo.
 */
package com.vallenix.zebra.live.module.oral.utils

import android.util.Log

/**
 * Debug lines of the oral room's modules, by module.
 */
object OralDebugLogger {

    open class Module(private val tag: String) {
        fun v(message: String) {
            Log.v(tag, message)
        }

        fun d(message: String) {
            Log.d(tag, message)
        }

        fun e(message: String, throwable: Throwable?) {
            Log.e(tag, message, throwable)
        }
    }

    object TeacherVideo : Module("OralTeacherVideo")
}
