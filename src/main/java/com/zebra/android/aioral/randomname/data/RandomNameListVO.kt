/*
 * Response payload carrying an optional list of names and optional user id.
 */
package com.zebra.android.aioral.randomname.data

import com.zensazo.android.common.data.BaseData

data class RandomNameListVO(
    val names: List<String>?,
    val userId: Int?,
) : BaseData()
