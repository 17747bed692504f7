/*
 * A router-registered commerce provider that returns the fixed key names "episodeId" and "from"
 * and shared instances for the caller and subscribe helper. Its initLifecycle attaches the
 * application to the caller depending on which process is running. It reaches the caller back
 * through CommerceServiceApi, so attachment goes through the router-resolved delegate rather than
 * this instance.
 */
package com.zebra.biz.live.commerce

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.service.privacy.PrivacyServiceApi
import unnamed.AppContext
import unnamed.AppInitializer
import unnamed.CommonUtils
import unnamed.ProcessNameUtil
import unnamed.SubscribeHelper

@Route(path = "/CommerceService/CommerceService")
class CommerceServiceImpl : CommerceService {

    /**
     * ARouter's per-provider hook is left empty; setup happens in initLifecycle.
     */
    override fun init(context: Context?) {}

    override fun getCommerceAndroidCaller(): AppInitializer {
        return CommerceAndroidCaller
    }

    override fun getEpisodeKey(): String {
        return "episodeId"
    }

    override fun getFromKey(): String {
        return "from"
    }

    override fun getSubscribeHelper(): SubscribeHelper {
        return CommonUtils.instance
    }


    override fun initLifecycle() {
        // 0 主进程
        val mainProcessName = AppContext.getApplication().packageName
        val currentProcessName = ProcessNameUtil.getProcessName()
        // A package name cannot contain ':', so this branch and the ':zebraMoment' one below never
        // both run; a null process name matches neither.
        if (mainProcessName == currentProcessName) {
            // 隐私协议通过之后，才能初始化
            PrivacyServiceApi.waitToPrivacyAgree(false) {
                CommerceServiceApi.getCommerceAndroidCaller().attachApplication(AppContext.getApplication())
            }
        }
        // 1 化身表演进程
        val processName = ProcessNameUtil.getProcessName()
        processName?.let {
            if (it.contains(":zebraMoment")) {
                CommerceServiceApi.getCommerceAndroidCaller().attachApplication(AppContext.getApplication())
            }
        }
    }
}
