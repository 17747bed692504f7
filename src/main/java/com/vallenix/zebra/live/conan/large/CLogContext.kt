package com.vallenix.zebra.live.conan.large

/**
 * Where in the lecture room a debug log line comes from.
 */
class CLogContext {
    var context: String? = null

    override fun toString(): String = context.toString()
}

object PageFullName {
    const val CLASS_TIME = "classTime"
}
