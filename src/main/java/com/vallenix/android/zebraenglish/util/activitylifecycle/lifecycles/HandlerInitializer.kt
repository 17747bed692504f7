package com.vallenix.android.zebraenglish.util.activitylifecycle.lifecycles

import android.os.HandlerThread

/** Makes one value: the key of a value that [HandlerInitializer] makes once per process. */
interface Initializer<T> {
    fun initialize(): T
}

/** Makes each key's value on first request and hands the same value to every later request. */
class HandlerInitializer {
    @Suppress("UNCHECKED_CAST")
    fun <T> initialize(key: Initializer<T>): T = synchronized(values) {
        values.getOrPut(key) { key.initialize() as Any } as T
    }

    private companion object {
        val values = HashMap<Initializer<*>, Any>()
    }
}

/** The process's named handler threads, each started on first request. */
class HandlerThreads {
    private val threads = HashMap<String, HandlerThread>()

    @Synchronized
    fun getHandlerThread(name: String, priority: Int): HandlerThread =
        threads.getOrPut(name) { HandlerThread(name, priority).apply { start() } }
}

object HandlerInitializerKey : Initializer<HandlerThreads> {
    override fun initialize() = HandlerThreads()
}
