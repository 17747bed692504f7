package unnamed

/**
 * The interceptors every Frog event passes, before the app's own (getExtraInfo).
 */
object FrogInterceptors {
    val defaults: List<FrogInterceptor> = emptyList()
}
