/*
 * Describes one banner: its image, link, resource and material ids, gradient colors and an
 * optional track id.
 */
package com.vallenix.android.zebraenglish.sale.data

import com.zensazo.android.common.data.BaseData

data class BannerInfo(
    private val id: Int,
    val imageUrl: String?,
    val link: String?,
    val resourceId: Long,
    val materialId: Long,
    val colorStart: String?,
    val colorEnd: String?,
    val trackId: String? = null
) : BaseData() {
    /**
     * Never null despite its type, because a missing image yields an empty string.
     */
    val url: String?
        get() = imageUrl ?: ""

    fun getId(): Int = id

    /**
     * Both link getters return the same link value.
     */
    fun nativeUrl(): String? = link
    fun webUrl(): String? = link
}
