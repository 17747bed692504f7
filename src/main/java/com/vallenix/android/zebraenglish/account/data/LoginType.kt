/*
 * Data holder for one optional login type name, defaulting to null.
 */
package com.vallenix.android.zebraenglish.account.data

import com.zensazo.android.common.data.BaseData

data class LoginType(
    val loginType: String? = null,
) : BaseData()
