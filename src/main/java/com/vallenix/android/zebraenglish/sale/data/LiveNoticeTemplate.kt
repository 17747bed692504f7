/*
 * Holds a live notice as a Template; Gson fills subscribe from either a "subscribe" or a
 * "subscribed" JSON key, and trackId defaults to null.
 */
package com.vallenix.android.zebraenglish.sale.data

import com.google.gson.annotations.SerializedName

data class LiveNoticeTemplate(
    override val id: Int,
    override val title: String?,
    override val subTitle: String?,
    override val coverImage: String?,
    override val videoUrl: String?,
    override val link: String?,
    override val startTime: Long,
    @SerializedName(value = "subscribe", alternate = ["subscribed"]) override val subscribe: Boolean,
    val trackId: String? = null,
) : Template()
