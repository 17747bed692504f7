/*
 * Retrofit endpoints for the home sale page. One endpoint lists the tab configs for a type; the
 * other fetches content for chosen tab IDs. Both return flows of ApiResponse, parsed with a Gson
 * instance that sends AIOralTemplate values through its custom deserializer.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.api

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.network.api.ServiceGenerator
import com.vallenix.android.zebraenglish.sale.data.SaleTab
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.ApiResponse
import unnamed.ServiceFactory

object SaleApi : BaseConanApi<SaleApi.SaleService>() {

    /**
     * A static field for Java callers. Without the registered adapter, Gson could not build the
     * abstract AIOralTemplate type.
     */
    @JvmField
    val gson: Gson = GsonBuilder().registerTypeAdapter(AIOralTemplate::class.java, AIOralTemplate.TemplateDeserializer()).create()
    override fun createService(rootUrl: String): SaleService {
        val gsonConverterFactory = ServiceGenerator.gsonConverterFactory
        return ServiceFactory.create(rootUrl, gson, SaleService::class.java)
    }

    interface SaleService {
        @GET("conan-growth-sale/android/common/home-page/tab/config")
        fun getTabList(@Query("type") type: String): Flow<ApiResponse<List<SaleTab>>>

        @GET("conan-growth-sale/android/common/home-page/tab/data")
        fun getSaleTabData(@Query("type") type: String,
                          @Query("tabIds") tabIds: List<Int>
        ): Flow<ApiResponse<List<AIOralTabContent>>>
    }
}
