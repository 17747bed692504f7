/*
 * Declares an ARouter-provided service that gives moment info synchronously or through suspend
 * calls, plus suspend lookups of clipboard data by command and of a create-moment dialog config.
 */
package com.vallenix.zebraenglish.moment.common.utils

import com.alibaba.android.arouter.facade.template.IProvider
import com.vallenix.android.zebraenglish.moment.data.clipBoard.ClipBoardData
import com.vallenix.zebraenglish.moment.common.data.ZebraMomentInfo

interface IZebraVideoEntryOpenHelper : IProvider {
    fun getMomentInfo(): ZebraMomentInfo?

    fun getZebraMomentInfoAtInit()

    suspend fun getZebraMomentInfo(): Unit?

    suspend fun getClipBoardMessage(command: String): ClipBoardData?

    suspend fun getCreateMomentConfig(momentId: Long, interceptType: Int): ZebraMomentInfo.CreateMomentDialogConfig?
}
