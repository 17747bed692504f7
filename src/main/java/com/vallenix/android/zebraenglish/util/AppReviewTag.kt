/*
 * Single-entry BizTag enum whose tag string matches the entry name.
 */
package com.vallenix.android.zebraenglish.util

import unnamed.BizTag

enum class AppReviewTag(override val tag: String) : BizTag {
    AppReview("AppReview")
}
