package unnamed

/** A response body that says itself whether the request succeeded, with its data. */
interface SuccessData<T> {
    val code: Int
    val message: String?
    val data: T?
    val isSuccessful: Boolean
}
