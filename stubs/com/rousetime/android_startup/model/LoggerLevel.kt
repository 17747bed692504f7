// Stand-in for android-startup's log levels (see AndroidStartup.kt).
package com.rousetime.android_startup.model

enum class LoggerLevel { NONE, ERROR, DEBUG }
