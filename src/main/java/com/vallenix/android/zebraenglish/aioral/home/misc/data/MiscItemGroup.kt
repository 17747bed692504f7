/*
 * Groups misc items under an identifier; both fields default to null.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc.data

import com.zensazo.android.common.data.BaseData

data class MiscItemGroup(
    val identifier: String? = null,
    val items: List<MiscItem>? = null,
): BaseData()
