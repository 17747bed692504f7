/*
 * Cookie login state: whether logged in, the user id, and remains and expire values.
 */
package com.zebra.android.common.model

import com.vallenix.tutor.common.model.BaseData

data class CookieCertification(
    val login: Boolean,
    val userId: Long,
    val remains: Long,
    val expire: Long
): BaseData()
