/*
 * Pairs a minimum version string with text; both may be null.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.data

import com.zensazo.android.common.data.BaseData

data class AiOralVersionInfo(
    val minVersion: String?,
    val text: String?,
): BaseData()
