package com.vallenix.android.zebraenglish.potter.api.data

import com.zensazo.android.common.data.BaseData

/**
 * 双向均绑定的关系链
 *
 * @property countryCode 区号
 * @property phoneNumber 手机号
 * @property publicCode 公共序列号（公共ID）
 * @property bindStatus 绑定状态
 * @property bindTime 绑定时间
 * @property unbindTime 解绑时间
 */
data class BindRelation(
    val bindStatus: Int?,
    val bindTime: Long?,
    val countryCode: Int?,
    val phoneNumber: String?,
    val publicCode: String?,
    val unbindTime: Long?,
) : BaseData()
