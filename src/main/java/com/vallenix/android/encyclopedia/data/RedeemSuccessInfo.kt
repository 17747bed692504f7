/*
 * Holds one nullable url string as a BaseData subclass.
 */
package com.vallenix.android.encyclopedia.data

import com.zensazo.android.common.data.BaseData

data class RedeemSuccessInfo(val url: String?) : BaseData()
