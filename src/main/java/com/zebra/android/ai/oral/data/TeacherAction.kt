/*
 * Pairs optional start and end action strings with optional start and end conditions.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

data class TeacherAction(
    val startAction: String?,
    val endAction: String?,
    val startCondition: Condition?,
    val endCondition: Condition?
) : BaseData() {
}
