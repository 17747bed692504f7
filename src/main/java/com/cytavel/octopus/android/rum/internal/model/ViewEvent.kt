/*
 * Models a view event and turns it into JSON and back with Gson. The nested classes become nested
 * JSON objects, and @SerializedName maps fields to keys such as service.version and _oc. Only
 * Context gets custom handling: toJson uses ContextSerializer and fromJson uses
 * ContextDeserializer, so the two must agree on format for a round trip to match.
 */
package com.cytavel.octopus.android.rum.internal.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

internal data class ViewEvent(
    val type: String = "view",
    val timestamp: Long,
    val application: Application,
    val env: String,
    val service: String,
    @SerializedName("service.version") val version: String,
    val session: Session,
    val source: String = "android",
    val view: View,
    val user: User,
    val connectivity: Connectivity,
    @SerializedName("sdk_version") val sdkVersion: String,
    val context: Context,
    val os: Os,
    val device: Device,
    @SerializedName("_oc") val oc: Octopus,
) {
    fun toJson(): String = GsonBuilder()
        .registerTypeAdapter(Context::class.java, ContextSerializer())
        .create()
        .toJson(this)

    companion object {
        // Gson fills fields without calling the constructor, so a key missing from the input does
        // not take the type or source default.
        fun fromJson(str: String): ViewEvent = GsonBuilder()
            .registerTypeAdapter(Context::class.java, ContextDeserializer())
            .create()
            .fromJson(str, ViewEvent::class.java)
    }
    /**
     * Each of these wraps one count, written as an object with a single count key.
     */
    data class Anr(val count: Long)
    data class Action(val count: Long)
    data class Crash(val count: Long)
    data class Resource(val count: Long)
    data class Error(val count: Long)
    data class Octopus(
        @SerializedName("document_version") val documentVersion: Long,
    )

    data class Session(
        val id: String,
        @SerializedName("is_active") val isActive: Boolean,
        val timestamp: Long,
    )
    data class View(
        val id: String,
        val url: String,
        val name: String,
        val action: Action,
        val error: Error,
        val resource: Resource,
        val crash: Crash,
        val anr: Anr,
        @SerializedName("memory_average") val memoryAverage: Double,
        @SerializedName("memory_max") val memoryMax: Double,
        @SerializedName("refresh_rate_average") val refreshRateAverage: Double,
        @SerializedName("refresh_rate_min") val refreshRateMin: Double,
        @SerializedName("is_active") val isActive: Boolean,
    )
}
