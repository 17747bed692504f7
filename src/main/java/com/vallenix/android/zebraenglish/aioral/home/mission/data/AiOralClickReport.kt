/*
 * Holds the fields of a click report, each defaulting to null, so callers set only the ones they
 * have.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.data

import com.zensazo.android.common.data.BaseData

data class AiOralClickReport constructor(
    val sourceType: Int? = null,
    val uniqId: String? = null,
    val unitUniqId: String? = null,
    val businessType: Int? = null,
    val unitCardType: Int? = null,
): BaseData()
