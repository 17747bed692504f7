/*
 * Holds a list of pack ids and an optional ext string.
 */
package com.vallenix.android.encyclopedia.data

import com.zensazo.android.common.data.BaseData

data class RedeemRequest(val packIds: List<Long>, val ext: String?) : BaseData()
