/*
 * ARouter provider contract for the live module. It covers initialization, access to shared
 * wrapper, launcher and predownload objects, cache cleanup and the data directory, a settable
 * predownload logger, and an isTest check.
 */
package com.zebra.biz.live.wrapper

import com.alibaba.android.arouter.facade.template.IProvider
import java.io.File
import unnamed.ChangeUserChecker
import unnamed.LiveActivityLauncher
import unnamed.LiveAndroidWrapper
import unnamed.LiveResourceListener
import unnamed.PredownloadLogger

interface LiveWrapperService : IProvider{

    // 初始化
    fun init()

    fun getLiveAndroidWrapper(): LiveAndroidWrapper

    fun clearExpiredData()

    // 获取数据存储路径
    fun getDataDir(): File

    // 获取预下载包
    fun getLivePredownloadWrapper(): LiveResourceListener

    fun getLiveActivityLauncher(): LiveActivityLauncher

    fun getLiveAndroidArgumentConstWrapper(): ChangeUserChecker

    fun setLivePredownloadLoggerWrapper(wrapper: PredownloadLogger)

    fun isTest(): Boolean
}
