/*
 * Serializable data carried for a recommendation: mission, lesson, subject, optional jump URL and
 * text.
 */
package com.zebra.android.common.data

import com.zensazo.android.common.data.BaseData
import java.io.Serializable

data class RecommendParams(
    val missionId: Int,
    val lessonId: Int,
    val jumpUrl: String?,
    val text: String?,
    val subject: Int,
): BaseData(), Serializable
