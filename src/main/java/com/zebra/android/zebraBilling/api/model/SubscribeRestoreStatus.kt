package com.zebra.android.zebraBilling.api.model

/**
 * @param status 状态码
 * @param desc 描述
 */
enum class SubscribeRestoreStatus(val status: Int, val desc: String) {
    /**
     * Codes run 1 to 5; only SUCCESS means the restore went through.
     */
    SUCCESS(1, "恢复成功"),
    FAIL_CUR_USER_NON_TRIAL(2, "恢复失败，当前用户非游客账号"),//当前用户不是游客账号
    FAIL_NON_RECOVER_ACCOUNT(3, "恢复失败，没有可以恢复的账号"),//查询不到可恢复的用户id
    FAIL_CONSISTENT_ACCOUNT(4, "恢复失败，可恢复的账号与当前账号一致"),//本次查询到可恢复的用户id  和当前账号id一致
    /**
     * The recoverable account is already a normal account, so the user must log in to it.
     */
    FAIL_NEED_LOGIN(
        5,
        "恢复失败，可恢复账号已为正式账号，需要自己登录"
    );
}
