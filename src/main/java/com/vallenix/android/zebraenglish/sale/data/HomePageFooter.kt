/*
 * Footer data that wraps one nullable Authentication value and declares no other fields.
 */
package com.vallenix.android.zebraenglish.sale.data

import com.zensazo.android.common.data.BaseData

data class HomePageFooter(
    val authentication: Authentication?,
) : BaseData()
