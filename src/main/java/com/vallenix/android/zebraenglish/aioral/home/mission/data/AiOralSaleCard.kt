/*
 * Carries the sale card material and a flag telling whether the unit list should be refreshed.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.data

import com.zensazo.android.common.data.BaseData

data class AiOralSaleCard constructor(
    // 是否要刷新当前的unit列表
    val refreshUnitList: Boolean,
    // 销售卡片信息
    val materialInfo: MaterialInfoWrapper?,
): BaseData(){
    /**
     * This returns null when either materialInfo level is missing.
     */
    fun getMaterialBody(): MaterialBody? {
        return materialInfo?.materialInfo?.materialBody
    }
}
