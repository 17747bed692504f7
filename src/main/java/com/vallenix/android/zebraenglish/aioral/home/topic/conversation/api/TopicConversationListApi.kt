/*
 * Declares the Retrofit service for the topic conversation screen and exposes it through
 * BaseConanApi, which builds it from a root URL via createService. Both endpoints return a Flow of
 * ApiResponse: one fetches the unit list wrapped in Result, the other records a share.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.api

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.network.api.ServiceGenerator
import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.ShareRecordResult
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnitList
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.ApiResponse
import unnamed.ServiceFactory

object TopicConversationListApi : BaseConanApi<TopicConversationListApi.TopicConversationListService>() {

    override fun createService(rootUrl: String): TopicConversationListService {
        val converterFactory = ServiceGenerator.gsonConverterFactory
        return ServiceFactory.create(rootUrl, null, TopicConversationListService::class.java)
    }

    interface TopicConversationListService {
        /**
         * Takes no parameters; the Result wraps the whole TopicConversationUnitList, including its
         * share and practice-time fields.
         */
        @GET("conan-exercise-oral/android/api/theme/unit/list")
        fun getTopicConversationList(): Flow<ApiResponse<Result<TopicConversationUnitList>>>

        /**
         * The idempotentKey travels in the query string although this is a POST, and no body
         * parameter is declared; unlike the list call, ShareRecordResult is not wrapped in Result.
         */
        @POST("conan-exercise-oral/android/share/record")
        fun reportShareSuccess(@Query("idempotentKey") idempotentKey: String): Flow<ApiResponse<ShareRecordResult>>
    }
}
