/*
 * Turns a finished Retrofit call, or its thrown error, into an ApiResponse: fromResponse picks
 * ServerError, DataError or Success, and fromError wraps the error as Error.
 */
package unnamed

import okhttp3.Headers
import okhttp3.HttpUrl
import retrofit2.Response

/** Makes the [ApiResponse] of a finished call. */
object ApiResponseFactory {

    @JvmStatic
    fun <T> fromResponse(response: Response<T>, url: HttpUrl, headers: Headers): ApiResponse<T> {
        if (!response.isSuccessful) {
            return ApiResponse.ServerError(response.code(), response.errorBody()?.string() ?: response.message(), url)
        }
        val body = response.body() ?: return ApiResponse.DataError(null).also { it.url = url }
        // A body that already is an ApiResponse, such as a converter's ConvertError, passes
        // through as it is; any other body is wrapped in Success.
        @Suppress("UNCHECKED_CAST")
        val result = (if (body is ApiResponse<*>) body else ApiResponse.Success(body)) as ApiResponse<T>
        if (result is ApiResponse.ConvertError) {
            result.url = url
            // runCatching stops a failing crash listener from turning this answer into an
            // exception.
            runCatching { CrashReportHolder.listener?.invoke(result) }
        }
        return result
    }

    @JvmStatic
    fun <T> fromError(error: Throwable, headers: Headers, url: HttpUrl): ApiResponse<T> = ApiResponse.Error(error)
}
