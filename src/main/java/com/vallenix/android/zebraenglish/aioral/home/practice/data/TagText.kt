/*
 * Data record pairing an optional text with integer start and end positions.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.data

import com.zensazo.android.common.data.BaseData

data class TagText(
    val end: Int,
    val start: Int,
    val text: String?,
) : BaseData()
