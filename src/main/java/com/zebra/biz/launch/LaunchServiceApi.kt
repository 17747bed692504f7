package com.zebra.biz.launch

import unnamed.ServiceFallbackFactory
import unnamed.ServiceLocator2

object LaunchServiceApi : LaunchService by ServiceLocator2.getService(LaunchService::class.java)
    ?: ServiceFallbackFactory.create(LaunchService::class.java)
