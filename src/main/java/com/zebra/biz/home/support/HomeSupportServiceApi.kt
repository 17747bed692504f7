/*
 * Forwards HomeSupportService calls to the router-registered implementation, or to a generated
 * fallback when none is registered.
 */
package com.zebra.biz.home.support

import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator

object HomeSupportServiceApi : HomeSupportService by RouterServiceLocator.getService(HomeSupportService::class.java)
    ?: ServiceFallbackFactory.create(HomeSupportService::class.java)
