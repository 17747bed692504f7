package com.zebra.android.account.manage

/**
 * OTHER is the catch-all for any failure not listed here.
 */
enum class SwitchAccountError {
    ONLINE_TOO_MANY,
    DEVICE_TOO_MANY, // 设备数量太多
    CANCELLED, // 取消
    BLOCKED,
    BANNED, // 账号封号
    TOKEN_EMPTY,
    SUB_ACCOUNT_DEVICE_TOO_MANY,
    TOKEN_LOGIN_REQUEST_FAILED, // 请求失败
    TOKEN_LOGIN_RESPONSE_EMPTY, // 响应为空
    DEVICE_OFFLINE, // 设备已下线
    OTHER // 其他
}
