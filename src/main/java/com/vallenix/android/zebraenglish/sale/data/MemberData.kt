/*
 * Holds a member's nullable avatar URL as BaseData.
 */
package com.vallenix.android.zebraenglish.sale.data

import com.zensazo.android.common.data.BaseData

data class MemberData(
    val avatarUrl: String?,
) : BaseData()
