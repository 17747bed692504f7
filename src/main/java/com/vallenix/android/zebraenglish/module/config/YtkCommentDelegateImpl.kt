/*
 * Fills cache options from account state, read again on each access: the version is the user id,
 * and isEnabled is true only while logged out.
 */
package com.vallenix.android.zebraenglish.module.config

import com.zebra.service.account.AccountServiceApi
import unnamed.CacheSingleton

class YtkCommentDelegateImpl : CacheSingleton.Options() {

    override val version: Int
        get() = AccountServiceApi.userLogic.userId

    override val isEnabled: Boolean
        get() = !AccountServiceApi.userLogic.isLoggedIn()
}
