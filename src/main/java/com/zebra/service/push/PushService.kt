package com.zebra.service.push

import com.alibaba.android.arouter.facade.template.IProvider

import unnamed.ActivityLifecycleAdapter
import unnamed.TokenRegisterType

/**
 * 推送相关能力
 */
interface PushService:IProvider {
    /**
     * 初始化推送
     */
    fun initPush()

    /**
     * 获取推送生命周期实现
     */
    fun getPushLifecycleCallback():ActivityLifecycleAdapter?

    /**
     * 获取设备推送渠道
     */
    fun getPushChannel():Int
    /**
     * 是否由推送冷启动
     */
    fun getColdBootFromPush():Boolean

    /**
     * 上传或注册 token
     */
    fun registerToken(registerType:TokenRegisterType)

    /**
     *  解绑Token
     */
    fun unregisterToken()
}
