/*
 * Holds one learn data entry: a count with display text, unit, link and identifier, all nullable
 * except count.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc.data

import com.zensazo.android.common.data.BaseData

data class LearnDataModel(
    val count: Int,
    val formatCount: String?,
    val desc: String?,    // 描述
    val unitDesc: String?, // 单位
    val jumpLink: String?,  // 跳转连接
    val identifier: String?,    // 标识
): BaseData()
