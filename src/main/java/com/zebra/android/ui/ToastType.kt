package com.zebra.android.ui

/**
 * Reordering constants changes their ordinal values.
 */
enum class ToastType {
    TEXT,
    // 成功
    SUCCESS,
    // 失败
    FAILED,
    // 警告
    WARNING,
    // 提示
    TIP
}
