/*
 * Provides a no-op little middle card expose callback that ignores any argument, null included.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import com.vallenix.android.zebraenglish.aioral.home.sale.data.LittleMiddleCardInfo

internal object EmptyLittleMiddleCardExpose : (LittleMiddleCardInfo?) -> (Unit) {
  override fun invoke(info: LittleMiddleCardInfo?) {
  }
}
