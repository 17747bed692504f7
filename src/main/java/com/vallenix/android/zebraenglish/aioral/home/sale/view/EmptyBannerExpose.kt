/*
 * Provides a no-op banner expose callback that ignores any BannerInfo, null included.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import com.vallenix.android.zebraenglish.aioral.home.sale.data.BannerInfo

internal object EmptyBannerExpose : (BannerInfo?) -> (Unit) {
  override fun invoke(info: BannerInfo?) {
  }
}
