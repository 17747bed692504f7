/*
 * A stateless callback taking a nullable BannerInfo. Its body does nothing, so calling it has no
 * effect.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import com.vallenix.android.zebraenglish.aioral.home.sale.data.BannerInfo

internal object HDSaleFragmentContentBannerExpose : Function1<BannerInfo?, Unit> {
    override fun invoke(info: BannerInfo?) {

    }
}
