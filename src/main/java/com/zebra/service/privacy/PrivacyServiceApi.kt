package com.zebra.service.privacy

import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator

/**
 * @description 服务api
 */
object PrivacyServiceApi : PrivacyService by RouterServiceLocator.getService(PrivacyService::class.java)
    ?: ServiceFallbackFactory.create(PrivacyService::class.java)
