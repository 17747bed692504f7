/*
 * Holds a VIP template's fields as a data class extending Template.
 */
package com.vallenix.android.zebraenglish.sale.data

/**
 * Callers must pass url and vipInfo, even as null; supportIssueCoupon defaults to false, not null.
 */
data class VipTemplate(
        val url: String?,
        val vipInfo: VipInfoVO?,
        val buttonImage: String? = null,
        val buttonTagText: String? = null,
        val ipImageUrl: String? = null,
        val ipLottieUrl: String? = null,
        val ipBgImageUrl: String? = null,
        val supportIssueCoupon: Boolean? = false,
) : Template()
