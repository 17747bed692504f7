/*
 * Restore reply: a status code plus optional recovery user details and toast text, with each
 * optional field defaulting to null.
 */
package com.zebra.android.zebraBilling.api.model

import com.zensazo.android.common.data.BaseData

data class SubscribeRestoreResponse(
    val status: Int,
    val recoveryUserId: Long? = null,//待恢复的用户id
    val trialUser: Boolean? = null,//待恢复的用户是否为游客用户
    val email: String? = null,
    val phone: String? = null,
    val toast: String? = null
): BaseData()
