/*
 * Start configuration holding an optional LoginConfig for encyclopedia login.
 */
package com.vallenix.android.zebraenglish.account.data

import com.zensazo.android.common.data.BaseData

data class StartConfigVO(
    val encyclopediaLoginConfig: LoginConfig? = null
) : BaseData()
