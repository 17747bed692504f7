/*
 * Declares the Retrofit endpoints of the AI oral mission backend and builds the service with
 * ServiceFactory for a given root URL. Each endpoint returns a Flow of ApiResponse wrapping a
 * Result. The nested loader fills in the user id, the login state and the oral-app install flag
 * itself, so callers pass only a paging cursor.
 */
package com.zebra.android.ai.oral.mission.api

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.network.data.Result
import com.zebra.android.ai.oral.mission.data.AiOralLearnData
import com.zebra.android.ai.oral.mission.data.AiOralRefreshedUnit
import com.zebra.android.ai.oral.mission.data.AiOralVersionInfo
import com.zebra.service.account.AccountServiceApi

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import unnamed.ApiResponse
import unnamed.OralAppUtils
import unnamed.ServiceFactory

/**
 *@desc AI口语请求接口
 */
object AiOralMissionApi : BaseConanApi<AiOralMissionApi.AiOralMissionService>() {

    override fun createService(rootUrl: String): AiOralMissionService {
        return ServiceFactory.create(rootUrl, null, AiOralMissionService::class.java)
    }

    /**
     * User-specific calls put userId in the path, and refreshByUnit may yield a null unit.
     */
    interface AiOralMissionService {

        /**
         * 获取数据
         */
        @GET("/conan-mission-oral/android/users/{userId}/userMission/learn-data")
        fun getLearnData(
            @Path("userId") userId: Int,
            @Query("cursor") cursor: String?,
            @Query("limit") limit: Int,
            @Query("login") login: Boolean,
            @Query("oralAppInstalled") oralAppInstalled: Boolean,
        ): Flow<ApiResponse<Result<AiOralLearnData>>>

        /**
         * 获取oral版本信息
         */
        @GET("/conan-mission-oral/android/version-info")
        fun getVersionInfo(): Flow<ApiResponse<Result<AiOralVersionInfo>>>

        /**
         * 上报任务点击
         */
        @POST("/conan-mission-oral/android/users/{userId}/userMission/enter-event")
        fun reportClickMission(
            @Path("userId") userId: Int,
            @Body body: RequestBody
        ): Flow<ApiResponse<Result<Any>>>

        /**
         * 按单元刷新
         */
        @GET("/conan-mission-oral/android/users/{userId}/userMission/refresh-unit")
        fun refreshByUnit(
            @Path("userId") userId: Int,
            @Query("unitUniqId") unitUniqId: String?
        ): Flow<ApiResponse<Result<AiOralRefreshedUnit?>>>

        object AiOralLearnDataLoader {

            // Extension on the service, so it is called on a service instance, e.g. with(service)
            // { fetchLearnData(cursor) }. For the next page, pass back the cursor from the
            // previous AiOralLearnData.
            fun AiOralMissionService.fetchLearnData(
                cursor: String?
            ): Flow<ApiResponse<Result<AiOralLearnData>>> {
                // Pages are fixed at 20 items. The user id and login flag are read from
                // AccountServiceApi on each call, not cached.
                return getLearnData(
                    userId = AccountServiceApi.userLogic.userId,
                    cursor = cursor,
                    limit = 20,
                    login = AccountServiceApi.userLogic.isLogin(),
                    oralAppInstalled = OralAppUtils.isOralAppInstalled()
                )
            }
        }
    }
}
