/*
 * Describes what tapping a unit does: actionType picks either showing toastText or jumping to
 * jumpUrl; both strings may be null.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.data

import com.zensazo.android.common.data.BaseData

/**
 * @param [actionType] 1:吐司提示；2:页面跳转
 */
data class ClickAction(val actionType: Int, val jumpUrl: String?, val toastText: String?): BaseData() {
    companion object {
        const val ACTION_TYPE_TOAST = 1
        const val ACTION_TYPE_JUMP = 2
    }
}
