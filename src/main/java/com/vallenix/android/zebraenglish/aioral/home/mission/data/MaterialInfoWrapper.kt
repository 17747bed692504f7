/*
 * Wraps an optional material with a mission title and an integer image type.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.data

import com.zensazo.android.common.data.BaseData

data class MaterialInfoWrapper(
    val materialImageType: Int,
    val missionTitle: String?,
    val materialInfo: MaterialInfo?
) : BaseData()
