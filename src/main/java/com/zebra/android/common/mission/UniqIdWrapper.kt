/*
 * Request body naming a mission by unique id, mission type and source type.
 */
package com.zebra.android.common.mission

import com.zensazo.android.common.data.BaseData

data class UniqIdWrapper(
    val uniqId: String,
    val missionType: Int,
    val sourceType: Int
): BaseData()
