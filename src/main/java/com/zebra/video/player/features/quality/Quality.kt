/*
 * Lists the selectable video qualities with numeric codes and localized titles. The titles are
 * resolved once, when the enum is first loaded.
 */
package com.zebra.video.player.features.quality

import com.zebra.curry.resources.LangUtils
import com.zebra.video.player.R

enum class Quality(
    val value: Int,
    val title: String
) {
    QUALITY_HD(0, LangUtils.getString(R.string.video_ultra_hd)),
    QUALITY_SD(1, LangUtils.getString(R.string.video_hd)),
    QUALITY_UD(2, LangUtils.getString(R.string.video_ud)),
    QUALITY_UHD(3, LangUtils.getString(R.string.video_uhd_4k));

    companion object {
        /**
         * Returns null for any code outside 0 to 3, so callers must handle an unknown quality.
         */
        fun fromValue(value: Int): Quality? {
            return values().find { it.value == value }
        }
    }
}
