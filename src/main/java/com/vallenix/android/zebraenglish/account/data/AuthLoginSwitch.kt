/*
 * Data holder with one Boolean switch, cmcclogin, extending BaseData.
 */
package com.vallenix.android.zebraenglish.account.data

import com.zensazo.android.common.data.BaseData

data class AuthLoginSwitch(
    val cmcclogin: Boolean,
) : BaseData()
