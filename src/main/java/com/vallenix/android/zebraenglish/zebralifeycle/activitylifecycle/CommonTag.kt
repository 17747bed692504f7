package com.vallenix.android.zebraenglish.zebralifeycle.activitylifecycle

import unnamed.BizTag2

/** Log tags of the app's common features. */
enum class CommonTag(override val tag: String) : BizTag2 {
    Calendar("Calendar"),
    IPChapterResult("IPChapterResult"),
}
