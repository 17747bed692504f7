package com.zebra.service.account

import com.zebra.android.user.UserEventFlows
import unnamed.ServiceFallbackFactory
import unnamed.ServiceLocator2

// Uses the registered implementation, or the fallback when none is registered.
object AccountServiceApi : AccountService by (ServiceLocator2.getService(AccountService::class.java)
    ?: ServiceFallbackFactory.create(AccountService::class.java)) {


    /**
     * Exposes the shared logout flow next to the delegated service methods.
     */
    val logoutFlow = UserEventFlows.logoutFlow
}
