package com.vallenix.android.encyclopedia.api

import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator

/**
 * The delegate is resolved once, when this object is first initialized. A provider registered
 * after that is never picked up.
 */
object EncyclopediaServiceApi : EncyclopediaService by getService()

// Uses the registered provider, or a fallback instance when none is registered.
private fun getService(): EncyclopediaService {
    /**
     * If no provider is registered, calls go to the fallback instance instead of failing.
     */
    return (RouterServiceLocator.find(EncyclopediaService::class.java)
        ?: ServiceFallbackFactory.create(
            EncyclopediaService::class.java
        )) as EncyclopediaService
}
