package com.zebra.biz.home.support

import unnamed.ServiceFallbackFactory
import unnamed.ServiceLocator2

object HomeSupportServiceApi : HomeSupportService by ServiceLocator2.getService(HomeSupportService::class.java)
    ?: ServiceFallbackFactory.create(HomeSupportService::class.java)
