/*
 * Pairs a material's two numeric ids, keyfrom string and optional promotions with its card body;
 * only the ids are non-null.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.data

import com.vallenix.android.zebraenglish.aioral.home.sale.data.PromotionActivityInfo
import com.zensazo.android.common.data.BaseData

data class MaterialInfo(
    val keyfrom: String?,
    val promotionActivityInfos: List<PromotionActivityInfo>?,
    val materialId: Long,
    val pageId: Long,
    val materialBody: MaterialBody?
) : BaseData()
