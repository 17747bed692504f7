/*
 * Log tag enum whose single entry carries the text ImageLoaderInternal.
 */
package com.vallenix.android.zebraenglish.util.image

import unnamed.LogTag

enum class ImageLoaderTag(override val tag: String) : LogTag {
    ImageLoaderInternal("ImageLoaderInternal");
}
