/*
 * Picks the recognition mode, and with it the WebSocket endpoints, from a JSON request's
 * recordType. When recordType is 0, an ext flag selects the extended variant. Normal,
 * Interruptible and Extend share one endpoint pair; Presentation has its own.
 */
package com.zebra.android.ai.oral.recognize

import org.json.JSONObject

enum class AiOralRecognizeType(val onlineWebSocketUrl: String, val testWebSocketUrl: String) {

    Normal(
        onlineWebSocketUrl = "wss://conan.vendor.example/apeman-streaming-speech/asr",
        testWebSocketUrl = "wss://conan.vendor-test.example/apeman-streaming-speech/asr",
    ),

    Presentation(
        onlineWebSocketUrl = "wss://speech.vendor.example/conan-apeman-parrot-scorer/speaking",
        testWebSocketUrl = "wss://conan.vendor-test.example/conan-apeman-parrot-scorer/speaking"
    ),

    Interruptible(
        onlineWebSocketUrl = Normal.onlineWebSocketUrl,
        testWebSocketUrl = Normal.testWebSocketUrl
    ),

    Extend(
        onlineWebSocketUrl = Normal.onlineWebSocketUrl,
        testWebSocketUrl = Normal.testWebSocketUrl
    );

    companion object {
        fun parse(json: JSONObject): AiOralRecognizeType {
            // opt returns the raw value, so the branches match only an Int; a string "1" or a
            // value such as 1.0 falls through to Normal.
            val recordType = json.opt("recordType")
            return when (recordType) {
                0 -> {
                    // ext is parsed as a JSON-encoded string; if it is missing or unparseable,
                    // runCatching yields null and the result stays Normal. For example, recordType
                    // 0 with ext {"interruptible":true} gives Extend.
                    val ext = kotlin.runCatching { JSONObject(json.optString("ext")) }.getOrNull()
                    val interruptible = ext?.optBoolean("interruptible") ?: false
                    return if (interruptible) Extend else Normal
                }

                1 -> Presentation
                2 -> Interruptible
                else -> Normal
            }
        }
    }
}
