/*
 * Wraps a flow collector so that a failed API response completes the suspended config fetch with
 * null, while every response still reaches the downstream collector.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.usecase

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.data.TopicConversationShareConfig
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse
import unnamed.resumeIfActive

// Resumes the pending fetch with null on a failed response, then passes the response on.
class FetchConfigErrorCollector<T: ApiResponse<TopicConversationShareConfig>>(
    private val downstream: FlowCollector<T>,
    private val useCase: TopicConversationShareUseCase,
    private val continuation: CancellableContinuation<TopicConversationShareConfig?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val response = value

        if (response is ApiResponse.Failure) {
            useCase.logger().error(response.error(), "fetchConfig failed")
            // Null is the caller's "no config" result; the error is logged first so its cause is
            // kept.
            continuation.resumeIfActive(null)
        }

        // Failures are forwarded too, so collection continues past this stage.
        downstream.emit(response)
    }
}
