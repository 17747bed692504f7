/*
 * HD pedia element showing a banner list with a display ratio and corner radius, keyed by its
 * banner ids.
 */
package com.vallenix.android.pedia.hd

import com.vallenix.android.zebraenglish.sale.data.BannerInfo

data class BannerElement(
    val banners: List<BannerInfo>? = null,
    val showRatio: Double,
    val borderRadius: Double
) : PediaHDElement() {
    override val localUniqueKey: String
        get() {
            // Ids are joined in list order with nulls skipped, so ids 3 and 7 give
            // "BannerElement@3,7". The same ids in another order give a different key.
            return "BannerElement@${banners.orEmpty().filterNotNull().joinToString(",") { it.getId().toString() }}"
        }
}
