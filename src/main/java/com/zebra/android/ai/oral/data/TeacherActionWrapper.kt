/*
 * Wraps a nullable list of TeacherAction entries as one data object.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

data class TeacherActionWrapper(
    val actions: List<TeacherAction>?
) : BaseData()
