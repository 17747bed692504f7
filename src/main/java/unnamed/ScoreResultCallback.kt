package unnamed

/**
 * Hears the result of a scoring recognizer.
 */
interface ScoreResultCallback<T> {
    fun onSuccess(result: T)
}
