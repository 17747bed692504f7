/*
 * Groups banners, a live card and small middle cards, and any of them may be null.
 */
package com.vallenix.android.zebraenglish.sale.data

data class BannerAndMiddleCardTemplate(
    val bannerList: List<BannerInfo>?,
    val liveCard: LiveCardNewTwoTemplate?,
    val littleMiddleCardList: List<LittleMiddleCardInfo>?
) : Template()
