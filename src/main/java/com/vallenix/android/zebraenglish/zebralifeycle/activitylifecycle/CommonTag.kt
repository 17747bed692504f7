package com.vallenix.android.zebraenglish.zebralifeycle.activitylifecycle

import unnamed.BizTag

/** Log tags of the app's common features. */
enum class CommonTag(override val tag: String) : BizTag {
    Calendar("Calendar"),
    IPChapterResult("IPChapterResult"),
}
