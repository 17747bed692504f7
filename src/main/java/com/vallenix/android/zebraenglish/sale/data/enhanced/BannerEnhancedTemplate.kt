/*
 * Holds a banner list with its display settings as a Template subtype.
 */
package com.vallenix.android.zebraenglish.sale.data.enhanced

import com.vallenix.android.zebraenglish.sale.data.BannerInfo
import com.vallenix.android.zebraenglish.sale.data.Template

/**
 * showRatio and borderRadius have no default and must be given; bannerList defaults to null.
 */
data class BannerEnhancedTemplate(
        val bannerList: List<BannerInfo>? = null,
        val showRatio: Double,
        val borderRadius: Double,
) : Template()
