package com.vallenix.zebra.live.frog

/**
 * The rooms' debug log: an action with key-value pairs, under the logger's tag.
 */
interface ICLogger {
    fun i(action: String?, vararg keyValues: Any?)

    fun w(action: String?, vararg keyValues: Any?)

    fun e(action: String?, vararg keyValues: Any?)

    fun e(action: String?, throwable: Throwable?, vararg keyValues: Any?)

    fun extra(key: String, value: Any?): ICLogger
}
