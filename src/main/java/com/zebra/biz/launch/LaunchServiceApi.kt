/*
 * Forwards LaunchService calls to the registered implementation or, when the router finds none, to
 * a fallback.
 */
package com.zebra.biz.launch

import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator

object LaunchServiceApi : LaunchService by RouterServiceLocator.getService(LaunchService::class.java)
    ?: ServiceFallbackFactory.create(LaunchService::class.java)
