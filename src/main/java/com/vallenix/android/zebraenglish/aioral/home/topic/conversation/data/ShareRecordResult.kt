/*
 * Reply to a share report: practice times left, reward flag, optional toast text and whether
 * sharing stays allowed.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data

import com.zensazo.android.common.data.BaseData

data class ShareRecordResult(
    val remainPracticeTimes: Int,
    val rewarded: Boolean,
    val toastText: String?,
    val canShare: Boolean,
) : BaseData()
