package com.vallenix.zebraenglish.moment.common.data

import com.zensazo.android.common.data.BaseData

/** A moment (a short video the child made). */
data class ZebraMoment(val momentVideoVO: MomentVideoVO? = null) : BaseData() {
    data class MomentVideoVO(val userFirstCoverImageUrl: String? = null) : BaseData()
}
