/*
 * Singleton front for ZebraMediaService that delegates every call to the router-registered
 * implementation, or to a fallback object when none is found.
 */
package com.zebra.service.media

import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator

object ZebraMediaServiceApi : ZebraMediaService by (
    RouterServiceLocator.getService(ZebraMediaService::class.java)
        ?: ServiceFallbackFactory.create(
            ZebraMediaService::class.java
        )
)
