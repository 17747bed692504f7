package unnamed

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter

/**
 * Turns a response body into an [ApiResponse]: the delegate parses the data; a body it cannot parse
 * gives a BodyError, missing or invalid data a DataError, and a body that reports a failed request a
 * ServerError. A streamed body (identity delegate) is handed on unread.
 */
class ResponseBodyConverter<T>(private val delegate: Converter<ResponseBody, T>) :
    Converter<ResponseBody, ApiResponse<T>> {

    override fun convert(value: ResponseBody): ApiResponse<T> {
        if (delegate === IdentityConverter.INSTANCE) {
            @Suppress("UNCHECKED_CAST")
            return ApiResponse.Success(delegate.convert(value) as T)
        }
        val contentType = value.contentType()
        val bytes = value.bytes()
        val data = try {
            delegate.convert(bytes.toResponseBody(contentType))
        } catch (e: Exception) {
            return ApiResponse.BodyError(String(bytes), e)
        } ?: return ApiResponse.DataError(String(bytes))
        if (data is SuccessData<*> && !data.isSuccessful) {
            return ApiResponse.ServerError(data.code, data.message)
        }
        if (!data.isAllValid) {
            return ApiResponse.DataError(String(bytes))
        }
        return ApiResponse.Success(data)
    }
}
