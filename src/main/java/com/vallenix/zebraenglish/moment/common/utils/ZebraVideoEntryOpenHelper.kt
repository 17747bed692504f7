/*
 * Provides suspend helpers that load moment info into MomentInfoHolder and fetch the create-moment
 * dialog config using the info already held. They differ in how failures are handled: the logged
 * fetch swallows exceptions, while the init fetch lets them reach the caller.
 */
package com.vallenix.zebraenglish.moment.common.utils

import com.vallenix.zebraenglish.moment.common.api.ZebraVideoCommonShowApi
import com.vallenix.zebraenglish.moment.common.data.ZebraMomentInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.TreeLogger
import unnamed.MomentInfoHolder

object ZebraVideoEntryOpenHelper {

    /**
     * 获取创建动态的弹窗配置，附带当前动态信息的 extendInfo。
     */
    suspend fun getCreateMomentConfig(momentId: Long, interceptType: Int): ZebraMomentInfo.CreateMomentDialogConfig? {
        return withContext(Dispatchers.IO) {
            // If no moment info has been loaded yet, an empty extendInfo is sent.
            val extendInfo = MomentInfoHolder.momentInfo?.extendInfo ?: ""
            ZebraVideoCommonShowApi.fetchCreateMomentConfig(momentId, interceptType, extendInfo)
        }
    }

    suspend fun getZebraMomentInfo() {
        val tag = "GET_MOMENT_INFO"
        try {
            // The tag is set again before every log call.
            TreeLogger.tree.tag(tag)
            TreeLogger.tree.log("start_fetch_moment_info")
            val result = ZebraVideoCommonShowApi.fetchMomentInfo()
            if (result != null) {
                MomentInfoHolder.momentInfo = result
                TreeLogger.tree.tag(tag)
                TreeLogger.tree.log("fetch result: ${result.writeJson()}")
            } else {
                TreeLogger.tree.tag(tag)
                TreeLogger.tree.log("fetch result: null")
            }
        } catch (e: Exception) {
            TreeLogger.tree.tag(tag)
            TreeLogger.tree.error(e)
        }
    }

    /**
     * 仅在 App 初始化时调用，获取动态信息，非空时更新本地 holder。
     */
    suspend fun getZebraMomentInfoAtInit() {
        // No try/catch here, so failures propagate to the caller. A null result leaves the holder
        // unchanged.
        val result = ZebraVideoCommonShowApi.fetchMomentInfoAtInit()
        if (result != null) {
            MomentInfoHolder.momentInfo = result
        }
    }
}
