/*
 * Models a user action as a nested record that Gson turns into a JSON string. The top-level event
 * holds shared session, view, user, device and connectivity details, while the nested Action holds
 * what happened. JSON keys follow the Kotlin property names unless a SerializedName annotation
 * renames them, as with "service.version" and "sdk_version".
 */
package com.cytavel.octopus.android.rum.internal.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

internal data class ActionEvent(
    val type: String = "action",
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
    val action: Action
) {
    data class Session(
        val id: String
    )

    data class View(
        val id: String,
        val url: String,
        val name: String
    )

    data class Action(
        val id: List<String>,
        val type: ActionType,
        @SerializedName("loading_time")
        val loadingTime: Long,
        val target: Target,
        val error: Error,
        val resource: Resource,
    )

    /**
     * Gson writes each constant by its SerializedName string, so TAP becomes "tap" in the JSON
     * rather than "TAP".
     */
    enum class ActionType(val value: String) {
        @SerializedName("custom")
        CUSTOM("custom"),

        @SerializedName("tap")
        TAP("tap"),

        @SerializedName("scroll")
        SCROLL("scroll"),

        @SerializedName("swipe")
        SWIPE("swipe"),

        @SerializedName("application_start")
        APPLICATION_START("application_start"),

        @SerializedName("back")
        BACK("back");
    }

    data class Target(
        val name: String,
    )

    data class Error(
        val count: Long,
    )

    data class Resource(
        val count: Long,
    )

    /**
     * A new Gson is built on each call, and every Context value in the tree goes through the
     * registered custom serializer instead of default reflection.
     */
    fun toJson(): String {
        return GsonBuilder()
            .registerTypeAdapter(Context::class.java, ContextSerializer())
            .create()
            .toJson(this)
    }
}
