/*
 * Describes a live-notice card as a Template with title, media, link, start time and subscription
 * state, plus an optional trackId.
 */
package com.vallenix.android.zebraenglish.sale.data.enhanced

import com.vallenix.android.zebraenglish.sale.data.Template
import com.google.gson.annotations.SerializedName

/**
 * Gson fills subscribe from the JSON key "subscribe" or "subscribed".
 */
data class LiveNoticeEnhancedTemplate(
    override val id: Int,
    override val title: String?,
    override val subTitle: String?,

    override val coverImage: String?,
    override val videoUrl: String?,

    override val link: String?,

    override val startTime: Long,

    @SerializedName(value = "subscribe", alternate = ["subscribed"])
    override val subscribe: Boolean,
    val trackId: String? = null
) : Template()
