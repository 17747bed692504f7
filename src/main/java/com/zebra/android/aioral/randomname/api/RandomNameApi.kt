/*
 * Declares the Retrofit service that fetches random names for a gender. The object hands
 * BaseConanApi a ProfileService built for a root URL. getRandomNames sends a GET with gender in
 * the path and count as a query parameter, and returns a Flow of wrapped responses.
 */
package com.zebra.android.aioral.randomname.api

import com.vallenix.android.network.api.BaseConanApi
import com.zebra.android.aioral.randomname.data.RandomNameListVO
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.ApiResponse
import unnamed.ServiceFactory

/**
 * 个人信息 API Service
 *
 * 提供个人信息相关的 API 请求
 */
object RandomNameApi : BaseConanApi<RandomNameApi.ProfileService>() {

    /**
     * Delegates to ServiceFactory with the root URL, a null second argument and the ProfileService
     * interface class.
     */
    override fun createService(rootUrl: String): ProfileService {
        return ServiceFactory.create(rootUrl, null, ProfileService::class.java)
    }

    /**
     * API 服务接口
     */
    interface ProfileService {
        /**
         * 获取指定性别的随机称呼
         *
         * @param gender 性别
         */
        @GET("/conan-english-profile/android/profiles/gender/{gender}/random-names")
        fun getRandomNames(
            @Path("gender") gender: Int,
            @Query("count") count: Int
        ): Flow<ApiResponse<RandomNameListVO>>
    }
}
