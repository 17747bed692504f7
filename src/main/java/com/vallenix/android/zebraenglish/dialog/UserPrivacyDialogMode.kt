package com.vallenix.android.zebraenglish.dialog

/**
 * Names five privacy and age-confirmation dialog variants; each name matches a preset in
 * UserPrivacyDialogConfig.
 */
enum class UserPrivacyDialogMode {
    // 包含用户协议、隐私协议、隐私政策摘要、儿童隐私协议
    FIRST_LAUNCH,

    // 协议更新时弹出
    PROTOCOL_UPDATED,

    // 不同意后再次确认
    SECOND_CONFIRM,

    // 确认年龄，按钮为已满14岁/未满14岁
    CHILD_PROTECTION,

    // 未满14岁时确认监护人已同意，否则退出应用
    CHILD_PROTECTION_WITH_GUARDIAN,
}
