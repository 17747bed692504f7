/*
 * Carries banner entries and little-middle cards together as one AIOralTemplate.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.data

import com.vallenix.android.zebraenglish.aioral.home.sale.api.AIOralTemplate

/**
 * Both lists default to null when omitted.
 */
data class AIOralBannerTemplate(
    val bannerList: List<BannerInfo>? = null,
    val littleMiddleCardList: List<LittleMiddleCardInfo>? = null
) : AIOralTemplate()
