package com.vallenix.android.arouter

import unnamed.ServiceLocator

/**
 * Looks up the service registered under [path] when invoked.
 */
class ZebraRouterLazyService<T>(val path: String) : () -> T? {
    /**
     * The cast is unchecked, so a wrong T fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T? = ServiceLocator.findService(path) as T?
}
