/*
 * An exception for failed purchase restores that carries a numeric code, a localized message, and
 * a Chinese description only readable inside the class. The companion holds shared instances coded
 * 1001 to 1005. Their messages are resolved once when the companion is first loaded. Because each
 * instance is built there, its stack trace points at that creation spot, not at the throw site.
 */
package com.zebra.android.zebraBilling.api.model

import com.zebra.curry.resources.LangUtils
import unnamed.f53

class RestoreError(
    val errorCode: Int? = null,
    override val message: String? = null,
    private val desc: String? = null
) : Exception(message) {

    companion object {

        // 获取用户交易历史异常，无法验证
        val GET_USER_TRANSACTION_HISTORY_ERROR =
            RestoreError(
                1001,
                LangUtils.f(f53.error_user_id),
                "获取用户交易历史异常，无法验证"
            )

        // 没有可以恢复的项目
        val NO_RESTORE_ITEM = RestoreError(
            1002,
            LangUtils.f(f53.error_no_restore_item),
            "没有可以恢复的项目"
        )

        // 恢复购买接口请求失败
        val RESTORE_REQUEST_FAIL = RestoreError(
            1003,
            LangUtils.f(f53.error_restore_request_fail),
            "恢复购买接口请求失败"
        )

        // Google Play 连接异常
        val GOOGLE_PLAY_CONNECT_FAIL = RestoreError(
            1004,
            LangUtils.f(f53.error_google_play_connect_fail),
            "Google Play 连接异常"
        )

        // 用户取消登录
        val USER_CANCEL_LOGIN = RestoreError(
            1005,
            LangUtils.f(f53.error_user_cancel_login),
            "用户取消登录"
        )
    }
}
