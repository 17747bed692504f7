/*
 * Holds the customer field, customer id and exp code for a login type request, with customerField
 * defaulting to 0.
 */
package com.vallenix.android.zebraenglish.login.type

import com.zensazo.android.common.data.BaseData

data class LoginTypeRequestBean(
    val customerField: Int = 0,
    val customerId: String,
    val expCode: String
) : BaseData() {
    override fun toString(): String {
        return "LoginTypeRequestBean(customerField=$customerField, customerId=$customerId, expCode=$expCode)"
    }
}
