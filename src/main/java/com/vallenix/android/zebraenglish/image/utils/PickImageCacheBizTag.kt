package com.vallenix.android.zebraenglish.image.utils

import unnamed.BizTag2

class PickImageCacheBizTag : BizTag2 {
    /**
     * This is the tag PickImageCacheUtils uses for its client log messages.
     */
    override val tag: String = "PickImageCache"
}
