package com.vallenix.android.zebraenglish.aioral.home.notice.data

import com.google.gson.annotations.SerializedName
import com.zensazo.android.common.data.BaseData

/**
 * 提单改课功能相关
 */
data class ServiceImproveNotice(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("contentLinks")
    val contentLinks: List<ContentLink>? = null,
    @SerializedName("confirmButtonText")
    val confirmButtonText: String? = null

) : BaseData()
