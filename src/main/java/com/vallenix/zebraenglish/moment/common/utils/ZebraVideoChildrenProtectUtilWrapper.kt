/*
 * Exposed as a routed service, this class passes reads and writes through to ChildProtectManager's
 * shared fields. Its main job is to load the server time config and turn it, together with the
 * locally saved limit, into the seconds and hours the ticker uses.
 */
package com.vallenix.zebraenglish.moment.common.utils

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.zebraenglish.moment.common.api.ZebraVideoCommonShowApi
import com.vallenix.zebraenglish.moment.common.data.ZebraMomentTimeConfig
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.BooleanToStringHelper
import unnamed.IntParser
import unnamed.TreeLogger

@Route(path = "/videocommon/children_protect")
class ZebraVideoChildrenProtectUtilWrapper : IZebraVideoChildrenProtectUtil {

    override fun init(context: Context?) {
    }

    override fun isNeeLock(): Boolean {
        return ChildProtectManager.isNeeLock
    }

    override fun getZebraVideoChildrenProtectTimeConfig() {
        GlobalScope.launch(Dispatchers.Main) {
            // A failed fetch is logged and becomes null, so the fallback values below are used
            // instead of the error spreading.
            val config = try {
                ZebraVideoCommonShowApi.fetchTimeConfig()
            } catch (e: Throwable) {
                TreeLogger.tree.warn(e)
                null
            }
            ChildProtectManager.timeConfig = config
            // 保存的时长形如 "15分钟"，去掉末尾两个字符后按分钟换算为秒
            val defaultLimit = BooleanToStringHelper.appendAndBuild(
                ChildProtectManager.timeConfig?.defTime ?: 15L,
                "分钟",
                StringBuilder()
            )
            val limit = MMKV.defaultMMKV().getString("moment_setting_cur_time_limit", defaultLimit)
            // Dropping the last two characters leaves the number of minutes, so "15分钟" becomes 15
            // and then 900 seconds.
            ChildProtectManager.maxUseDuration =
                IntParser.parseLong(0L, limit?.subSequence(0, limit.length - 2).toString()) * 60
            // The fallback values are a night window from 22 to 6 and a 900-second cycle for eye
            // protect events.
            ChildProtectManager.nightStartHour = ChildProtectManager.timeConfig?.startBreak ?: 22L
            ChildProtectManager.nightEndHour = ChildProtectManager.timeConfig?.endBreak ?: 6L
            ChildProtectManager.lockDuration = ChildProtectManager.timeConfig?.succession ?: 900L
        }
    }

    override fun setChildrenProtectData(duration: Long) {
        // This value is compared directly against totalUseDuration, which the ticker counts in
        // seconds.
        ChildProtectManager.maxUseDuration = duration
    }

    override fun getTimeConfig(): ZebraMomentTimeConfig? {
        return ChildProtectManager.timeConfig
    }
}
