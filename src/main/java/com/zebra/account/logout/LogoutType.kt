package com.zebra.account.logout

/** Why the user is logged out; handed to the logout logic with each logout. */
enum class LogoutType {
    HTTP_401,
    LIMIT_EXCEEDED,
    ACCOUNT_CANCELLATION,
    SWITCH_ENVIRONMENT,
    VALLENIX_WEBAPP_LOGOUT,
}
