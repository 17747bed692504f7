/*
 * Pairs optional banner and explore-card lists as a Template subtype.
 */
package com.vallenix.android.zebraenglish.sale.data

data class ZebraExploreTemplate(
        val bannerList: List<BannerInfo>?,
        val cardList: List<ExploreCardInfo>?
) : Template()
