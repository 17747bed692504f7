/*
 * Declares an ARouter IProvider contract that groups launcher connection access, login and logout
 * hooks, storage and use-case objects, and launcher version queries.
 */
package com.vallenix.android.zebraenglish.potter

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.vallenix.android.zebraenglish.potter.api.ILauncherService

import okhttp3.Interceptor

import unnamed.PotterStorage
import unnamed.PotterTodayDataUseCase

interface PotterService : IProvider {

    val launcherService: ILauncherService?

    val isLauncherConnected: Boolean

    /**
     * The block receives a non-null ILauncherService, unlike the nullable launcherService
     * property.
     */
    fun runWhenLauncherConnected(block: (ILauncherService) -> Unit)

    fun createTokenInvalidInterceptor(): Interceptor

    val potterStorage: PotterStorage

    val potterTodayDataUseCase: PotterTodayDataUseCase

    fun onLogin(userId: Int)

    fun onLogout()

    fun initHermes()

    fun getLauncherVersion(context: Context): Long

    fun isLauncherVersionSmallerThan1000300(context: Context): Boolean
}
