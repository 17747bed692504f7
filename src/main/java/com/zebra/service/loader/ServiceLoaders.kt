package com.zebra.service.loader

import java.util.ServiceLoader
import java.util.concurrent.ConcurrentHashMap

/** The implementations of a service that META-INF/services lists, made once and kept. */
object ServiceLoaders {
    private val loaded = ConcurrentHashMap<Class<*>, List<Any>>()

    @Suppress("UNCHECKED_CAST")
    fun <S : Any> load(service: Class<S>, loader: ClassLoader?): List<S> =
        loaded.getOrPut(service) { ServiceLoader.load(service, loader).toList() } as List<S>
}
