/*
 * Banner settings: an optional list that defaults to null, a display ratio, a corner radius and a
 * type code.
 */
package com.vallenix.android.zebraenglish.sale.data

data class BannerTemplate(
    val bannerList: List<BannerInfo>? = null,
    val showRatio: Double,
    val borderRadius: Double,
    val type: Int
) : Template()
