/*
 * Picks between the profile and login callbacks each time it is clicked.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc

import unnamed.LoginState

internal class LoginStateClick(
    private val loginState: LoginState,
    private val onClickProfile: () -> Unit,
    private val onClickLogin: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // isLoggedIn is read on every click rather than captured when the object is built.
        val action = if (loginState.isLoggedIn) onClickProfile else onClickLogin
        action()
    }
}
