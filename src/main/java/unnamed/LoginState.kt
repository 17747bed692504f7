package unnamed

/** Who is logged in, as the home screens show it: a user id above 0 is a logged-in user. */
data class LoginState(
    val userId: Int,
    val nickName: String? = null,
    val avatar: String? = null,
) {
    val isLogin: Boolean
        get() = userId > 0

    val isLoggedIn: Boolean
        get() = isLogin

    val loggedIn: Boolean
        get() = isLogin

    val login: Boolean
        get() = isLogin

    /** Changes when another user logs in. */
    val userKey: Int
        get() = userId
}
