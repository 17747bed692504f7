package unnamed

/**
 * Hears the result of a scoring recognizer, or why its session failed.
 */
interface ScoreResultCallback<T> {
    fun onSuccess(result: T)

    /** code is the HTTP status of a failed connection, or 0. */
    fun onFail(code: Int, message: String) {}
}
