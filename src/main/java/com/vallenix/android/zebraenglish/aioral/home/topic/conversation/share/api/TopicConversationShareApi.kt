/*
 * Declares the Retrofit service that fetches the topic-conversation share configuration.
 * createService builds that service for a given root URL through ServiceFactory.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.api

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.data.TopicConversationShareConfig
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import unnamed.ApiResponse
import unnamed.ServiceFactory

/** Topic conversation share config API. */
object TopicConversationShareApi : BaseConanApi<TopicConversationShareApi.TopicConversationShareService>() {
    override fun createService(rootUrl: String): TopicConversationShareService {
        return ServiceFactory.create(rootUrl, null, TopicConversationShareService::class.java)
    }

    interface TopicConversationShareService {
        /**
         * A parameterless GET whose path is relative to the root URL; the result arrives as a Flow
         * of ApiResponse wrapping the config.
         */
        @GET("conan-ai-oral/api/common/oral-config/oral_topic_share")
        fun getOralTopicShare(): Flow<ApiResponse<TopicConversationShareConfig>>
    }
}
