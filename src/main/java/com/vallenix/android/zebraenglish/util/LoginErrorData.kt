/*
 * Holds one login failure for a listener: the HTTP code (-1 by default), an optional message, a
 * cause, the raw error body, and extras such as the login stage.
 */
package com.vallenix.android.zebraenglish.util

import com.zensazo.android.common.data.BaseData

data class LoginErrorData(
    val code: Int = -1,
    val msg: String? = null,
    val t: Throwable? = null,
    val errorBody: String? = null, // 返回码非200时非空
    val extras: Map<String, Any?>? = null
) : BaseData() {

    companion object {
        public const val EXTRA_KEY_LOGIN_STAGE: String = "extra_key_login_stage"
    }
}
