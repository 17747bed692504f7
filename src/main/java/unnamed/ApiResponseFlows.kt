package unnamed

import com.vallenix.android.network.exception.ApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Runs [action] with the data of each response whose body is a successful result holding data. */
fun <T, R : SuccessData<T>> Flow<ApiResponse<R>>.onSuccessResult(action: suspend (T) -> Unit): Flow<ApiResponse<R>> =
    onEach { response ->
        val body = (response as? ApiResponse.Success)?.value ?: return@onEach
        if (body.isSuccessful) body.data?.let { action(it) }
    }

/** Runs [action] with the failure of each failed response, or of a result whose code is not a success. */
fun <T> Flow<ApiResponse<T>>.onError(action: suspend (Throwable) -> Unit): Flow<ApiResponse<T>> =
    onEach { response ->
        when (response) {
            is ApiResponse.Failure -> action(response.exception)
            is ApiResponse.Success -> (response.value as? SuccessData<*>)?.takeIf { !it.isSuccessful }
                ?.let { action(ApiException("code ${it.code}: ${it.message}")) }
        }
    }
