/*
 * Declares the ARouter provider contract for building HD home use cases; init comes from
 * IProvider.
 */
package com.zebra.biz.home

import com.alibaba.android.arouter.facade.template.IProvider

import kotlinx.coroutines.CoroutineScope

import unnamed.HDAll1vNCardUseCase
import unnamed.HDUnitReviewUseCase
import unnamed.TodayDataUseCase
import unnamed.HDTvMissionUseCase

interface HomeHDService : IProvider {
    fun createTodayDataUseCase(subject: Int, cacheData: String?): TodayDataUseCase
    /**
     * All three HD factories need a TodayDataUseCase, such as one from createTodayDataUseCase;
     * this one also takes the caller's scope.
     */
    fun createHDAll1vNCardUseCase(coroutineScope: CoroutineScope, todayDataUseCase: TodayDataUseCase): HDAll1vNCardUseCase
    fun createHDUnitReviewUseCase(todayDataUseCase: TodayDataUseCase): HDUnitReviewUseCase
    fun createHDTvMissionUseCase(todayDataUseCase: TodayDataUseCase): HDTvMissionUseCase
}
