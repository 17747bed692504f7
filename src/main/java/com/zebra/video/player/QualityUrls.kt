package com.zebra.video.player

import com.zebra.video.player.features.quality.Quality
import com.zensazo.android.common.data.BaseData

/**
 * The addresses of one video in each quality the player can switch to; a quality without an
 * address is not offered.
 */
data class QualityUrls(
    val sdVideoUrl: String? = null,
    val hdVideoUrl: String? = null,
    val udVideoUrl: String? = null,
    val uhdVideoUrl: String? = null,
) : BaseData() {
    /**
     * The quality that plays for the one asked for, with its address: the one asked for when it has an
     * address, else the first that has one of HD, SD, UD and UHD (the order the player falls back in).
     * Null when no quality has an address.
     */
    fun getUrlByQuality(quality: Quality?): Pair<Quality, String>? {
        val urls = mapOf(
            Quality.QUALITY_HD to hdVideoUrl, Quality.QUALITY_SD to sdVideoUrl,
            Quality.QUALITY_UD to udVideoUrl, Quality.QUALITY_UHD to uhdVideoUrl,
        )
        val url = quality?.let { urls[it] }
        if (quality != null && !url.isNullOrEmpty()) return quality to url
        return urls.entries.firstOrNull { !it.value.isNullOrEmpty() }?.let { it.key to it.value!! }
    }
}
