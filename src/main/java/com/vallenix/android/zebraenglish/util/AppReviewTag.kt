package com.vallenix.android.zebraenglish.util

import unnamed.BizTag2

/**
 * The tag string matches the constant name, AppReview.
 */
enum class AppReviewTag(override val tag: String) : BizTag2 {
    AppReview("AppReview")
}
