/*
 * Declares the remote calls for the live-room lottery. TreasureApi builds its Service from a root
 * URL through ServiceFactory. Service declares two GET endpoints, each returning a Flow of
 * ApiResponse: one returns a pool's draw records and the other returns a room's user lottery info.
 */
package com.vallenix.zebra.live.module.sale.treasure

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.network.api.ServiceGenerator
import com.vallenix.zebra.live.module.sale.treasure.board.LotteryRecordDto
import com.vallenix.zebra.live.module.sale.treasure.box.UserLotteryInfoDto
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.ApiResponse
import unnamed.ServiceFactory

object TreasureApi : BaseConanApi<TreasureApi.Service>() {

    override fun createService(rootUrl: String): Service {
        val converterFactory = ServiceGenerator.gsonConverterFactory
        // Service::class.java tells the factory which interface to implement, and the cast gives
        // the override its declared return type.
        return ServiceFactory.createService(rootUrl, null, Service::class.java) as Service
    }

    interface Service {
        /**
         * 查询开奖结果
         */
        @GET("/conan-growth-live/android/live-package-lottery/lottery-records")
        fun getLotteryRecords(@Query("poolId") poolId: Long): Flow<ApiResponse<List<LotteryRecordDto>>>

        /**
         * 获取用户抽奖相关信息
         */
        @GET("/conan-growth-live/android/live-package-lottery/lottery")
        fun getUserLotteryInfo(@Query("skyRoomId") skyRoomId: Long): Flow<ApiResponse<UserLotteryInfoDto>>
    }
}
