/*
 * Defines the Retrofit endpoints for account login, trial registration, login-status checks and
 * the current-account request, on the AppConstants.HOST_CONAN host. AccountApi gives BaseApi its
 * host name, its host setup and a factory for the service, which callers reach through
 * AccountApi.service. LoginCalls stands in front of the two login endpoints, so callers pass only
 * the phone, the verification code and the target user, and the two device identifier fields are
 * filled in here.
 */
package com.vallenix.android.zebraenglish.account

import com.vallenix.android.network.api.BaseApi
import com.zebra.android.common.model.CookieCertification
import com.zebra.android.common.model.User
import com.zebra.android.common.util.AndroidIdHelper
import com.zebra.android.common.util.ZbOAIDHelper
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.AppConstants
import unnamed.ServiceFactory

/**
 * 帐号的 API
 */
object AccountApi : BaseApi<AccountApi.AccountService>() {

    override val hostName: String = AppConstants.HOST_CONAN

    /**
     * Runs with an AppConstants.Builder as receiver and applies only that builder's defaults.
     */
    override val hostSetup: AppConstants.Builder.() -> Unit = {
        applyDefaults()
    }

    override fun createService(rootUrl: String): AccountService {
        return ServiceFactory.create(rootUrl, null, AccountService::class.java)
    }

    interface AccountService {
        @GET("/accounts/android/login/status")
        fun checkLoginCookieExpire(): Call<CookieCertification>

        /**
         * Despite its name this is a GET on the current-account path. Retrofit leaves a null
         * version out of the query string, but userId is always sent.
         */
        @GET("/accounts/android/current")
        fun writeOff(@Query("__user_id__") userId: Int, @Query("version") version: String?): Call<User>

        @POST("/accounts/android/trial/register")
        @FormUrlEncoded
        fun trialRegister(@Field("deviceToken") deviceToken: String?): Call<User>

        /**
         * The trial login posts the phone as encryptedPhone. The plain login below posts it as
         * phone, yet AccountApiCaller passes the same encrypted value to both.
         */
        @POST("/accounts/android/trial/login")
        @FormUrlEncoded
        fun login(@Field("encryptedPhone") phone: String?, @Field("verification") verification: String?,
                  @Field("targetUserId") targetUserId: Int, @Field("yfd_s_e") yfd_s_e: String, @Field("yfd_o_e") yfd_o_e: String): Call<User>

        @POST("/accounts/android/login")
        @FormUrlEncoded
        fun loginForPotter(@Field("phone") phone: String?, @Field("verification") verification: String?,
                           @Field("targetUserId") targetUserId: Int, @Field("yfd_s_e") yfd_s_e: String, @Field("yfd_o_e") yfd_o_e: String): Call<User>

        /**
         * Both builders read AndroidIdHelper.encodedAndroidId and ZbOAIDHelper.getOaid() each time
         * they are called, so every Call they build carries the values current at that moment.
         */
        object LoginCalls {
            fun buildLogin(service: AccountService, phone: String?, verification: String?, targetUserId: Int): Call<User> {
                return service.login(phone, verification, targetUserId, AndroidIdHelper.encodedAndroidId, ZbOAIDHelper.getOaid())
            }

            fun buildLoginForPotter(service: AccountService, phone: String?, verification: String?, targetUserId: Int): Call<User> {
                return service.loginForPotter(phone, verification, targetUserId, AndroidIdHelper.encodedAndroidId, ZbOAIDHelper.getOaid())
            }
        }
    }
}
