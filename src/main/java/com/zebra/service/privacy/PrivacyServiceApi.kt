package com.zebra.service.privacy

import unnamed.ServiceFallbackFactory
import unnamed.ServiceLocator2

/**
 * @description 服务api
 */
object PrivacyServiceApi : PrivacyService by ServiceLocator2.getService(PrivacyService::class.java)
    ?: ServiceFallbackFactory.create(PrivacyService::class.java)
