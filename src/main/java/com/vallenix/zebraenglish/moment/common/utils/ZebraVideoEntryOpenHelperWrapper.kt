/*
 * Implements IZebraVideoEntryOpenHelper as an ARouter route by delegating to
 * ZebraVideoCommonShowApi, ZebraVideoEntryOpenHelper and MomentInfoHolder. Two of the suspend
 * methods move their helper calls onto the IO dispatcher. getZebraMomentInfoAtInit instead
 * launches a fire-and-forget coroutine.
 */
package com.vallenix.zebraenglish.moment.common.utils

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.moment.data.clipBoard.ClipBoardData
import com.vallenix.zebraenglish.moment.common.api.ZebraVideoCommonShowApi
import com.vallenix.zebraenglish.moment.common.data.ZebraMomentInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.MomentInfoHolder

@Route(path = "/videocommon/moment_permission")
class ZebraVideoEntryOpenHelperWrapper : IZebraVideoEntryOpenHelper {

    override fun init(context: Context?) {}

    override suspend fun getClipBoardMessage(command: String): ClipBoardData? {
        // Runs on the caller's dispatcher, because unlike the other suspend methods it is not
        // switched to IO here.
        return ZebraVideoCommonShowApi.getClipBoardData(command)
    }


    override suspend fun getCreateMomentConfig(
        momentId: Long,
        interceptType: Int,
    ): ZebraMomentInfo.CreateMomentDialogConfig? {
        return withContext(Dispatchers.IO) {
            ZebraVideoEntryOpenHelper.getCreateMomentConfig(momentId, interceptType)
        }
    }

    override suspend fun getZebraMomentInfo() {
        withContext(Dispatchers.IO){
            ZebraVideoEntryOpenHelper.getZebraMomentInfo()
        }
    }

    override fun getZebraMomentInfoAtInit() {
        GlobalScope.launch(Dispatchers.IO){
            // runCatching discards any exception, so a failing startup fetch does not surface as
            // an uncaught GlobalScope error, and no result is returned to the caller.
            runCatching { ZebraVideoEntryOpenHelper.getZebraMomentInfoAtInit() }
        }
    }

    override fun getMomentInfo():ZebraMomentInfo? {
        // Reads whatever the holder currently contains, possibly null, and triggers no fetch.
        return MomentInfoHolder.momentInfo
    }
}
