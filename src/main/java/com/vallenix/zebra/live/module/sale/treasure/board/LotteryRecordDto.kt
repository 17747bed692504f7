/*
 * Holds one draw record: a winner's nickname and phone suffix, both of which may be null.
 */
package com.vallenix.zebra.live.module.sale.treasure.board

import com.zensazo.android.common.data.BaseData

data class LotteryRecordDto(
        /**
         * 昵称
         */
        val nickName: String?,
        /**
         * 手机号后缀, 可能不存在
         */
        val suffixOfPhone: String?,
): BaseData()
