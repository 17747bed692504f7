/*
 * Models an error event as nested data classes and enums and converts it to and from JSON with
 * Gson. Each conversion builds a new Gson that registers ContextSerializer or ContextDeserializer
 * for Context, and every other field maps by reflection.
 */
package com.cytavel.octopus.android.rum.internal.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

/**
 * The "service.version" name is one flat key that contains a dot, not a nested object. Defaults
 * such as type and source apply only when Kotlin calls this constructor, and Gson's fromJson does
 * not run it.
 */
internal data class ErrorEvent(
    val type: String = "error",
    val timestamp: Long,
    val application: Application,
    val env: String,
    val service: String,
    @SerializedName("service.version")
    val version: String,
    val session: Session,
    val source: String = "android",
    val view: View,
    val user: User,
    val connectivity: Connectivity,
    @SerializedName("sdk_version")
    val sdkVersion: String,
    val context: Context,
    val os: Os,
    val device: Device,
    val action: Action?,
    val error: Error
) {
    data class Session(val id: String)

    data class View(
        val id: String,
        val url: String,
        val name: String
    )

    data class Action(
        val id: List<String>
    )

    /**
     * crashCategory and threads default to null. Gson's default settings leave null fields out of
     * the output, so these fields, like a null stack, type or action, appear in the JSON only when
     * set.
     */
    data class Error(
        val id: String,
        @SerializedName("build_id")
        val buildId: String,
        val message: String,
        val source: ErrorSource,
        val stack: String?,
        val type: String?,
        @SerializedName("source_type")
        val sourceType: String = "android",
        val category: ErrorCategory,
        @SerializedName("crash_category")
        val crashCategory: CrashCategory? = null,
        val threads: List<ErrorThread>? = null
    )

    enum class ErrorSource(val value: String) {
        @SerializedName("net")
        NETWORK("net"),

        @SerializedName("source")
        SOURCE("source"),

        @SerializedName("logger")
        LOGGER("logger"),

        @SerializedName("custom")
        CUSTOM("custom")
    }

    enum class ErrorCategory(val value: String) {
        @SerializedName("crash")
        CRASH("crash"),

        @SerializedName("anr")
        ANR("anr"),

        @SerializedName("custom")
        CUSTOM("custom")
    }

    enum class CrashCategory(val value: String) {
        @SerializedName("java")
        JAVA("java"),

        @SerializedName("native")
        NATIVE("native")
    }

    data class ErrorThread(
        val name: String,
        val crashed: Boolean,
        val stack: String,
        val state: String
    )

    fun toJson(): String = GsonBuilder()
        .registerTypeAdapter(Context::class.java, ContextSerializer())
        .create().toJson(this)

    companion object {
        /**
         * Malformed input makes Gson throw JsonSyntaxException instead of returning a partial
         * event.
         */
        fun fromJson(str: String): ErrorEvent = GsonBuilder()
            .registerTypeAdapter(Context::class.java, ContextDeserializer())
            .create()
            .fromJson(str, ErrorEvent::class.java)
    }
}
