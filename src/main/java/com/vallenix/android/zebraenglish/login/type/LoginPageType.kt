/*
 * Lists four login page variants as plain constants with no attached data.
 */
package com.vallenix.android.zebraenglish.login.type

enum class LoginPageType {
    FORCE, GUIDE, OPT, NORMAL
}
