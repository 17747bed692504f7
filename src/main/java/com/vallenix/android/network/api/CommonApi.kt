/*
 * Holds one shared Retrofit service for plain POST, PUT and GET calls to arbitrary URLs, built
 * from the default ServiceGenerator on first use; callers read commonService.value and run the
 * returned Call themselves.
 */
package com.vallenix.android.network.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url
import unnamed.AppConfigs

/**
 * 提供通用的 api 请求
 */
object CommonApi {

    /**
     * The root URL is read only once, when this lazy value is first built, so later changes to it
     * never reach this service.
     */
    val commonService: Lazy<CommonService> = lazy {
        ServiceGenerator.DefaultHolder.defaultGenerator.createRetrofit(AppConfigs.getRootUrl(), null)
            .create(CommonService::class.java)
    }

    /**
     * 接口服务定义
     */
    interface CommonService {
        @POST
        fun post(@Url url: String, @Body data: RequestBody): Call<ResponseBody>

        @PUT
        fun put(@Url url: String, @Body data: RequestBody): Call<ResponseBody>

        @POST
        fun post(@Url url: String, @Body data: Any): Call<ResponseBody>

        @PUT
        fun put(@Url url: String, @Body data: Any): Call<ResponseBody>

        // Get 请求定义
        @GET
        fun get(
            @Url url: String,
            @QueryMap paramsMap: Map<String, String>
        ): Call<ResponseBody>
    }
}
