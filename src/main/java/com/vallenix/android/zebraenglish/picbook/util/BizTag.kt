/*
 * Log tag enum whose one constant carries the tag string "SoundUtils".
 */
package com.vallenix.android.zebraenglish.picbook.util

import unnamed.LogTag

enum class BizTag(
    override val tag: String
) : LogTag {

    SoundUtils("SoundUtils")
}
