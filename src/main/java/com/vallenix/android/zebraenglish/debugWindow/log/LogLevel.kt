package com.vallenix.android.zebraenglish.debugWindow.log

/** The levels of the debug window's log, in android.util.Log's order (its spinner lists them so). */
enum class LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
