/*
 * Function object taking a nullable BannerInfo; invoke ignores its argument, null included, and
 * does nothing.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import com.vallenix.android.zebraenglish.aioral.home.sale.data.BannerInfo

internal object PhoneSaleFragmentContentDefaultOnBannerClick: (BannerInfo?) -> Unit {
    override fun invoke(info: BannerInfo?) {
    }
}
