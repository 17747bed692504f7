/*
 * Exposes HomeHDService as a single object that forwards each call, including IProvider's init, to
 * an implementation looked up by interface type. It resolves that implementation once, on first
 * access, and passes arguments and results through unchanged.
 */
package com.zebra.biz.home

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import unnamed.HDAll1vNCardUseCase
import unnamed.HDUnitReviewUseCase
import unnamed.TodayDataUseCase
import unnamed.HDTvMissionUseCase
import unnamed.ServiceFallbackFactory
import unnamed.ServiceLocator

object HomeHDServiceApi: HomeHDService {
    // Falls back to a stand-in implementation when no provider is registered.
    private val delegate: HomeHDService = run {
        // Runs once, in the object's initializer, so a later registration is not seen. A null
        // result switches to the fallback factory, and the cast below throws if the object is not
        // a HomeHDService.
        var delegate: Any? = ServiceLocator.findService(HomeHDService::class.java)
        if (delegate == null) {
            delegate = ServiceFallbackFactory.create(HomeHDService::class.java)
        }
        delegate as HomeHDService
    }

    override fun createTodayDataUseCase(subject: Int, cacheData: String?): TodayDataUseCase {
        return delegate.createTodayDataUseCase(subject, cacheData)
    }

    override fun createHDAll1vNCardUseCase(coroutineScope: CoroutineScope, todayDataUseCase: TodayDataUseCase): HDAll1vNCardUseCase {
        return delegate.createHDAll1vNCardUseCase(coroutineScope, todayDataUseCase)
    }

    override fun createHDUnitReviewUseCase(todayDataUseCase: TodayDataUseCase): HDUnitReviewUseCase {
        return delegate.createHDUnitReviewUseCase(todayDataUseCase)
    }

    override fun createHDTvMissionUseCase(todayDataUseCase: TodayDataUseCase): HDTvMissionUseCase {
        return delegate.createHDTvMissionUseCase(todayDataUseCase)
    }

    override fun init(context: Context?) {
        delegate.init(context)
    }
}
