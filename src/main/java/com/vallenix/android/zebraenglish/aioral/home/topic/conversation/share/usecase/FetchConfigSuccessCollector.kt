/*
 * Wraps a flow collector so that a successful API response completes the suspended config fetch
 * with its body. It sits upstream of the error collector, and every response is handed on
 * unchanged.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.usecase

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.data.TopicConversationShareConfig
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse
import unnamed.resumeIfActive

// Resumes the pending fetch with the body of a successful response, then passes the response on.
class FetchConfigSuccessCollector<T: ApiResponse<TopicConversationShareConfig>>(
    private val downstream: FlowCollector<T>,
    private val useCase: TopicConversationShareUseCase,
    private val continuation: CancellableContinuation<TopicConversationShareConfig?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val response = value

        if (response is ApiResponse.Success<*>) {
            // The nullable cast means a success with no body also resumes the fetch with null, the
            // same result a failure gives.
            val share = response.body as TopicConversationShareConfig?
            useCase.logger().info("fetchConfig success")
            continuation.resumeIfActive(share)
        }

        // Passing every response on lets the error collector downstream see failures.
        downstream.emit(response)
    }
}
