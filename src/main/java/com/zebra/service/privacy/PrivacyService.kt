/*
 * Declares the privacy-consent operations exposed as a routable provider: asking for consent
 * (suspending or callback style), checking agreement, testing a URL host against a whitelist,
 * checking the newest policy version, and deferring actions until consent is given.
 */
package com.zebra.service.privacy

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider

import kotlinx.coroutines.Job

import unnamed.UserProtocolHelperApi

/**
 * @description 隐私协议服务接口提供
 */
interface PrivacyService : IProvider {

    /**
     * 请求用户隐私
     */
    suspend fun requestUserPrivacy(activity: FragmentActivity): Boolean

    /**
     * Non-suspending counterpart of requestUserPrivacy for callers that cannot suspend; the
     * callback receives the same Boolean, and the returned Job lets the caller cancel the pending
     * request.
     */
    fun requestUserPrivacyForJava(activity: FragmentActivity, callback: (Boolean) -> Unit) : Job

    /**
     * 检查是否同意隐私
     */
    fun userPrivacyAgreed(): Boolean


    /**
     * 获取用户协议帮助类
     */
    fun getUserProtocolHelper(): UserProtocolHelperApi

    /**
     * 判断 nativeUrl 的 host 是否在白名单内
     */
    fun nativeInWhiteList(nativeUrl: String): Boolean

    /**
     * 检查最新的隐私协议版本
     */
    fun checkNewestPrivacyVersion()

    /**
     * 隐私协议是否处理
     */
    fun privacyHandled(): Boolean

    /**
     * 同意儿童须知和隐私私概要协议
     */
    fun agreeUserGuardianAndPrivacyForAutoTask()

    /**
     * 等待隐私同意后执行后续动作
     * @return true 表示调用方法时已经同意，false表示还未同意，同意后再执行。
     */
    fun waitToPrivacyAgree(runIfDisagree: Boolean, privacyAgreeAction: () -> Unit): Boolean
}
