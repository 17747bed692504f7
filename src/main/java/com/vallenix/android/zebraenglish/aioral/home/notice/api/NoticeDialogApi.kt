/*
 * Declares a Retrofit service whose single GET call returns a user's notice dialog data as a Flow.
 * The singleton exposes that service through BaseConanApi.
 */
package com.vallenix.android.zebraenglish.aioral.home.notice.api

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.notice.data.ServiceImproveNotice
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Path
import unnamed.ApiResponse
import unnamed.ServiceFactory

object NoticeDialogApi : BaseConanApi<NoticeDialogApi.NoticeDialogService>() {

    interface NoticeDialogService {

        /**
         * 查询提单改课弹窗信息
         */
        @GET("/conan-mission-oral/android/users/{userId}/independent/notice-dialog")
        fun getNoticeDialog(@Path("userId") userId: Int): Flow<ApiResponse<Result<ServiceImproveNotice>>>
    }

    /**
     * Builds the NoticeDialogService implementation for rootUrl through ServiceFactory.
     */
    override fun createService(rootUrl: String): NoticeDialogService {
        return ServiceFactory.create(rootUrl, null, NoticeDialogService::class.java) 
    }
}
