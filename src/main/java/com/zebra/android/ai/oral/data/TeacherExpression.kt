/*
 * Carries an expression string, an optional audio URL and a touchable flag.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

data class TeacherExpression(
    val expression: String?,
    val audioUrl: String?,
    val touchable: Boolean
) : BaseData()
