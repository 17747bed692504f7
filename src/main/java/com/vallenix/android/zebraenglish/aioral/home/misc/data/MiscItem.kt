/*
 * One misc entry with icon, title, jump URL and red dot; enterPageNeedLogin is false when not
 * given.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc.data

import com.zensazo.android.common.data.BaseData

data class MiscItem(
    val identifier: String?,
    val iconUrl: String? = null,
    val title: String? = null,
    val jumpUrl: String? = null,
    val enterPageNeedLogin: Boolean = false,
    val redDot: MiscRedDot? = null
): BaseData()
