/*
 * Holds a network client and the Retrofit endpoints for the auth login flow: reading a login
 * switch and posting a cmcclogin token. The client is built once from the builder defaults with an
 * AuthApiInitializer.
 */
package com.vallenix.android.zebraenglish.account

import com.vallenix.android.zebraenglish.account.data.AuthLoginSwitch
import com.zebra.android.common.model.User
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import unnamed.AppConstants
import unnamed.AuthApiInitializer
import unnamed.NetworkTools

object AuthApi {

    @JvmField
    val client = AppConstants.Builder().apply {
        useDefaults()
    }.build().apply { this.initializer = AuthApiInitializer() }

    init {
        NetworkTools.hostChangeListener.register(client)
    }

    interface AuthService {
        @GET("switch")
        suspend fun queryAuthLoginSwitch(): AuthLoginSwitch

        /**
         * Returns a Response, so callers can check the status themselves. queryAuthLoginSwitch
         * returns the body directly, so a non-2xx reply makes it throw.
         */
        @POST("cmcclogin")
        @FormUrlEncoded
        suspend fun authLogin(
            @Field("token") token: String?,
            @Field("YFD_U") userId: Long,
            @Field("_productId") productId: Int,
            @Field("targetUserId") targetUserId: Int
        ): Response<User>
    }

    /**
     * Starts null and is never assigned in this object, so callers must null-check it.
     */
    @JvmField
    var authService: AuthService? = null
}
