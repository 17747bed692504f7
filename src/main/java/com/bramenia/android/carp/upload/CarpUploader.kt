package com.bramenia.android.carp.upload

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Posts a batch to <host>/statV4 of the first host that takes it. */
class CarpUploader(private val hosts: List<String>) {
    private val client = OkHttpClient()

    /** True when a host took the batch. */
    suspend fun upload(data: ByteArray): Boolean = withContext(Dispatchers.IO) {
        hosts.any { host ->
            try {
                val body = data.toRequestBody("application/x-protobuf".toMediaType())
                client.newCall(Request.Builder().url("$host/statV4").post(body).build()).execute().use { it.isSuccessful }
            } catch (e: IOException) {
                Log.e("Carp", "Upload to $host failed.", e)
                false
            }
        }
    }
}
