package unnamed

import okhttp3.Headers
import okhttp3.HttpUrl

/**
 * The outcome of an API call as Retrofit returns it for `Call<ApiResponse<T>>` and
 * `Flow<ApiResponse<T>>`: the data, or why there is none.
 */
sealed class ApiResponse<out T> {

    /** The data of a success; null for a failure. */
    open val data: T? get() = null

    data class Success<T>(val value: T, val headers: Headers? = null) : ApiResponse<T>() {
        val body: T get() = value
        override val data: T get() = value
    }

    /** Any failure: [exception] says why. */
    abstract class Failure : ApiResponse<Nothing>() {
        abstract val exception: Throwable
        val throwable: Throwable get() = exception
        val error: Throwable get() = exception
        fun error(): Throwable = exception
        open val code: Int get() = 0
        open val message: String? get() = exception.message
        val msg: String? get() = message
    }

    /** The request failed before an answer came (no network, timeout, ...). */
    class Error(override val exception: Throwable) : Failure()

    /** The server answered with a failure: an HTTP error status or a business code. */
    class ServerError(
        override val code: Int,
        override val message: String?,
        val url: HttpUrl? = null,
    ) : Failure() {
        override val exception: Throwable get() = IllegalStateException("server error $code: $message (url=$url)")
    }

    /** The answer came but could not be turned into its data. */
    abstract class ConvertError(val stringBody: String?) : Failure() {
        var url: HttpUrl? = null
    }

    /** The body could not be parsed. */
    class BodyError(stringBody: String?, val cause: Throwable) : ConvertError(stringBody) {
        override val exception: Throwable get() = cause
    }

    /** The body parsed but its data is missing or invalid. */
    class DataError(stringBody: String?) : ConvertError(stringBody) {
        override val exception: Throwable get() = IllegalStateException("invalid data from $url: $stringBody")
    }
}
