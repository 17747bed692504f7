/*
 * Maps each web-app recognition mode to a pair of WebSocket endpoints, one for the online
 * environment and one for the test environment.
 */
package com.zebra.android.ai.oral.preview.recognize

enum class WebAppRecognizeType(
    val onlineWebSocketUrl: String,
    val testWebSocketUrl: String
) {
    PreviewReview(
        onlineWebSocketUrl = "wss://speech.vendor.example/conan-apeman-parrot-scorer/speaking",
        testWebSocketUrl = "wss://conan.vendor-test.example/conan-apeman-parrot-scorer/speaking"
    ),

    TopicConversation(
        onlineWebSocketUrl = "wss://conan.vendor.example/apeman-streaming-speech/asr",
        testWebSocketUrl = "wss://conan.vendor-test.example/apeman-streaming-speech/asr",
    ),

    /**
     * Reuses TopicConversation's endpoints, so the two modes differ only by enum identity.
     */
    TopicConversationExtend(
        onlineWebSocketUrl = TopicConversation.onlineWebSocketUrl,
        testWebSocketUrl = TopicConversation.testWebSocketUrl,
    )
}
