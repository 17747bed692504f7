package com.vallenix.zebraenglish.moment.common.data

import com.zensazo.android.common.data.BaseData

/** The user's moment status: what the server sends back with every request (extendInfo), and the dialog shown when creating a moment is not allowed. */
data class ZebraMomentInfo(
    val extendInfo: String? = null,
    val createMomentDialogConfig: CreateMomentDialogConfig? = null,
) : BaseData() {
    data class CreateMomentDialogConfig(
        val dialogDesc: String? = null,
        val dialogButtonText: String? = null,
        val dialogButtonUrl: String? = null,
        val dialogCancel: Boolean = false,
    ) : BaseData()
}
