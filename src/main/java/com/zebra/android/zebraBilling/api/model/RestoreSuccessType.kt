/*
 * Kinds of successful restore, each tied to a numeric type code.
 */
package com.zebra.android.zebraBilling.api.model

/**
 * 恢复成功类型
 */
enum class RestoreSuccessType(val type: Int) {
    TRIAL_USER(1),//试用用户恢复成功
    NORMAL_USER(2)//正式用户恢复成功
}
