/*
 * Declares Retrofit endpoints for a family account's child profiles: creating a child sub-user,
 * fetching all profiles, and switching the logged-in account to one target sub-user.
 */
package com.vallenix.android.zebraenglish.account

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.account.data.Profile
import com.zebra.android.common.model.MultipleProfilesVO
import com.zebra.android.common.model.User

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import unnamed.ApiResponse

object MoreKidsApi {

    interface MoreKidsInterface {
        /**
         * 创建儿童 sub_user
         */
        @POST(
            value = "/conan-english-profile/android/chinese/{userId}/register-son-sub-user")
        /**
         * The userId path segment is filled from subUserId and the profile is sent as the request
         * body; unlike the other two calls, this one returns a Flow rather than being a suspend
         * function.
         */
        fun registerSonSubUser(@Path(value = "userId") subUserId: Int,
                          @Body profile: Profile): Flow<ApiResponse<Result<Profile>>>

        /**
         * 获取所有子账号
         */
        @GET(value = "/conan-english-profile/android/chinese/multiple-profiles")
        suspend fun getAllProfiles(): ApiResponse<MultipleProfilesVO?>?


        /**
         * 切换至目标子账号
         */
        @FormUrlEncoded
        @POST(value = "/accounts/android/cutSubUser")
        suspend fun cutSubUser(@Field(value = "targetUserId") targetUserId: Int): ApiResponse<User?>?
    }
}
