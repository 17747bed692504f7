/*
 * Resolves service implementations registered in ServiceRegistry: single returns the instance for
 * one key, or null when the key has no entry, and load returns one instance per key of a service.
 * Both call loadConfig first and build each instance through the entry's callable or by
 * reflection. They share ServiceRegistry.singletons as the cache for singleton entries. Any build
 * failure surfaces as ServiceConfigurationError.
 */
package com.zebra.service.loader

import java.util.Collections
import java.util.ServiceConfigurationError
import java.util.concurrent.ConcurrentHashMap

import unnamed.TreeLogger
import unnamed.ServiceEntry

const val INITIAL = 0

// Plants a debug tree when no logging tree has been planted yet
private val initLogTrees = with(TreeLogger.LogTag) {
    val trees = TreeLogger.trees
    // Copies the tree list while holding its lock, so the emptiness check reads a consistent
    // snapshot.
    val list = synchronized(trees) {
        Collections.unmodifiableList(trees.toList())
    }
    if (list.isEmpty()) {
        plant(TreeLogger.DebugTree())
    }
}

@Suppress("UNCHECKED_CAST")
fun <S : Any> single(service: Class<S>, key: String, loader: ClassLoader? = null): S? {
    ServiceRegistry.logger.info("single. service:$service; key:$key; loader:$loader;")
    ServiceRegistry.loadConfig(service, loader)
    val registry = ServiceRegistry
    val map = ServiceRegistry.configs.let {
        it.getOrPut(service) { ConcurrentHashMap() }
    }
    var singleton: Boolean? = null
    var fromCache: Boolean? = null
    val result = runCatching {
        fun ServiceEntry.newObj(): Any {
            fromCache = false
            // A callable that returns null falls back to reflection. With a loader, the class is
            // loaded and initialized through that loader; otherwise it goes through the class
            // loader that loaded this code.
            return (callable?.call()) ?: (if (loader != null) Class.forName(className, true, loader) else Class.forName(className)).newInstance()
        }
        map[key]?.let { entry ->
            singleton = entry.singleton
            if (entry.singleton) {
                // fromCache is set before getOrPut and reset by newObj only when the cache misses.
                // So the first call for a key logs false and later calls log true.
                fromCache = true
                registry.singletons.let {
                    it.getOrPut("${service.name};;${entry.key}") {
                        entry.newObj()
                    }
                }
            } else entry.newObj()
        }
    }.onFailure {
        throw ServiceConfigurationError("${service.name}:$key", it)
    }.getOrThrow()
    ServiceRegistry.logger.info("single result : ${result}; singleton:$singleton; fromCache:$fromCache")
    return result as S?
}

@Suppress("UNCHECKED_CAST")
fun <S : Any> load(service: Class<S>, loader: ClassLoader? = null): List<S> {
    ServiceRegistry.logger.info("load. service:$service;  loader:$loader;")
    ServiceRegistry.loadConfig(service, loader)
    val registry = ServiceRegistry
    val map = ServiceRegistry.configs.let {
        it.getOrPut(service) {
            ConcurrentHashMap()
        }
    }
    var singleton: Boolean? = null
    var fromCache: Boolean? = null
    val result = runCatching {
        fun ServiceEntry.newObj(): Any {
            fromCache = false
            return callable?.call() ?: (if (loader != null) Class.forName(className, true, loader) else Class.forName(className)).newInstance()
        }
        // Values come in ConcurrentHashMap order, not registration order. singleton and fromCache
        // end up describing only the last entry.
        map.values.map {
            singleton = it.singleton
            if (it.singleton) {
                fromCache = true
                registry.singletons.let { cache ->
                    cache.getOrPut("${service.name};;${it.key}") {
                        it.newObj()
                    }
                }
            } else it.newObj()
        }
    }.getOrElse {
        throw ServiceConfigurationError(service.name, it)
    }
    ServiceRegistry.logger.info("load result : $result; singleton:$singleton; fromCache:$fromCache")
    return result as List<S>
}
