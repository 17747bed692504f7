/*
 * Sends a GET, POST or PUT call through the shared CommonApi service and hands the outcome to
 * onReturn as JSON. On success it passes headers and parsed data. On an HTTP error it passes
 * headers and the raw error body. Any thrown error is passed back as its stack trace.
 */
package com.vallenix.android.zebraenglish.webapp

import com.vallenix.android.network.api.CommonApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import retrofit2.awaitResponse

internal suspend fun WebAppApi.request(
    method: String?, url: String?, body: JSONObject?, onReturn: (JSONObject?) -> Unit
) {
    try {
        // Throwing here leads to the catch block, so bad input still reaches onReturn as an error
        // object instead of escaping.
        if (method.isNullOrEmpty() || url.isNullOrEmpty()) {
            throw IllegalStateException("url or method is illegal!")
        }
        // A null body, or JSONObject.NULL coming from JavaScript, is sent as "{}".
        val jsonBody = if (body == null || body == JSONObject.NULL) {
            JSONObject()
        } else {
            body
        }
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val content = jsonBody.toString().toRequestBody(mediaType)
        val service = CommonApi.commonService.value
        // GET ignores the JSON body and passes an empty query map.
        val call = when (method) {
            "GET" -> service.get(url, hashMapOf())
            "POST" -> service.post(url, content)
            "PUT" -> service.put(url, content)
            else -> throw IllegalStateException("Unsupported method type")
        }
        val response = call.awaitResponse()
        val headers = JSONObject()
        // Only the first value of each repeated header is kept.
        response.headers().toMultimap().entries.forEach { (key, value) ->
            headers.put(key, value.firstOrNull())
        }
        if (response.isSuccessful) {
            val resultElement = response.body()?.string()
            log("request success, url: $url, responseBody: $resultElement")
            var result: Any? = null
            if (!resultElement.isNullOrEmpty()) {
                // The body is peeked with JSONTokener to choose the container type: "[1]" becomes
                // a JSONArray and "{...}" becomes a JSONObject. An empty or missing body leaves
                // data null.
                result = JSONTokener(resultElement).nextValue().let { element ->
                    if (element is JSONArray) {
                        JSONArray(resultElement)
                    } else {
                        JSONObject(resultElement)
                    }
                }
            }
            onReturn(jsonObjectOf("headers" to headers, "data" to result))
        } else {
            val resultElement = response.errorBody()?.string()
            log("errorBody: $resultElement")
            onReturn(jsonObjectOf("headers" to headers, "error" to resultElement))
        }
    } catch (e: Throwable) {
        logError("request failed", e)
        // No headers exist here, because the failure may happen before any response.
        onReturn(jsonObjectOf("error" to e.stackTraceToString()))
    }
}
