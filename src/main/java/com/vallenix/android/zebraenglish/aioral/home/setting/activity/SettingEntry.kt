/*
 * Lists the settings entries, each with a title, a frogName key and two login flags. The flags
 * default to needLogin false and showWhenNotLogin true. So only PERSONAL_INFO_COLLECT and
 * DELETE_ACCOUNT need login, and only DELETE_ACCOUNT is hidden when logged out.
 */
package com.vallenix.android.zebraenglish.aioral.home.setting.activity

enum class SettingEntry(
    val title: String,
    val frogName: String,
    val needLogin: Boolean = false,
    val showWhenNotLogin: Boolean = true
) {
    UPLOAD_LOG("上传日志", "upload_log"),
    NETWORK_DIAGNOSTICS("网络诊断", "network_diagnosis"),
    CLEAR_CACHE("清除缓存", "clear_cache"),
    RATE_US("给我们评论", "feedback"),
    ABOUT("关于斑马一对一", "about_zebra"),
    PERSONAL_INFO_COLLECT("个人信息收集清单", "privacy_list", true),
    THIRD_PART_COLLECT("第三方信息共享清单", "third_party_list"),
    SERVICE_AGREEMENT("服务协议", "terms_service"),
    REPORT("不良信息举报", "report_inappropriate_content"),
    DELETE_ACCOUNT("注销账号", "delete_account", true, showWhenNotLogin = false),
    DEBUG("Debug 入口", "debug_entry");

}
