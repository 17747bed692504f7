/*
 * Gson-mapped range of the notice content, with start and end both inclusive, that the dialog
 * colors and, when url is set, makes tappable.
 */
package com.vallenix.android.zebraenglish.aioral.home.notice.data

import com.google.gson.annotations.SerializedName
import com.zensazo.android.common.data.BaseData

data class ContentLink(
    @SerializedName("highlightTextStartIndex")
    val highlightTextStartIndex: Int = 0,
    @SerializedName("highlightTextEndIndex")
    val highlightTextEndIndex: Int = 0,
    @SerializedName("url")
    val url: String? = null

) : BaseData()
