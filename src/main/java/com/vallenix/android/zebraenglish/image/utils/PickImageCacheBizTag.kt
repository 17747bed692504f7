/*
 * Supplies the fixed business tag that PickImageCacheUtils returns as its bizTag.
 */
package com.vallenix.android.zebraenglish.image.utils

import unnamed.BizTag

class PickImageCacheBizTag : BizTag {
    override val tag: String = "PickImageCache"
}
