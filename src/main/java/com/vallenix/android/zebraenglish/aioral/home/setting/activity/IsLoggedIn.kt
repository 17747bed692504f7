/*
 * Reads the loggedIn flag from the given LoginState on each call.
 */
package com.vallenix.android.zebraenglish.aioral.home.setting.activity

import unnamed.LoginState

class IsLoggedIn(
    private val loginState: LoginState
) {
    operator fun invoke(): Boolean = loginState.loggedIn
}
