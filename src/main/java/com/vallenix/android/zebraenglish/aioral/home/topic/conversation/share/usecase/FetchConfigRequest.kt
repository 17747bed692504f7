/*
 * Requests the topic share config and suspends until one response has settled the result: its body
 * on success, or null on failure. The API flow is wrapped twice; the inner stage resumes the
 * continuation on success and the outer stage resumes it on failure, and both pass every response
 * on. The wrapped flow is launched in the enclosing coroutineScope, so fetchConfig also waits for
 * that collection to finish before it returns.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.usecase

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.api.TopicConversationShareApi
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.data.TopicConversationShareConfig
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ApiResponse

suspend fun TopicConversationShareUseCase.fetchConfig(): TopicConversationShareConfig? =
    coroutineScope {
        logger().info("fetchConfig start")

        // Both collectors share this one continuation as the single way to deliver the result.
        suspendCancellableCoroutine<TopicConversationShareConfig?> { continuation ->
            (TopicConversationShareApi.service.getOralTopicShare())
                .let { upstream ->
                    flow<ApiResponse<TopicConversationShareConfig>> {
                        upstream.collect(
                            FetchConfigSuccessCollector(this, this@fetchConfig, continuation)
                        )
                    }
                }.let { upstream ->
                    flow<ApiResponse<TopicConversationShareConfig>> {
                        upstream.collect(
                            FetchConfigErrorCollector(this, this@fetchConfig, continuation)
                        )
                    }
                }.launchIn(this@coroutineScope)
        }
    }
