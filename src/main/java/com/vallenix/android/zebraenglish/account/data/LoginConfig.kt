/*
 * Wraps the secondary login types and exposes their non-null loginType strings, empty when none
 * are set.
 */
package com.vallenix.android.zebraenglish.account.data

import com.zensazo.android.common.data.BaseData

data class LoginConfig(
    val secondaryLoginTypes: List<LoginType>? = null
) : BaseData() {

    val loginTypes: List<String>
        get() = secondaryLoginTypes?.mapNotNull {
            it.loginType
        } ?: emptyList()
}
