package com.vallenix.android.zebraenglish.util

import unnamed.BizTag2

/**
 * ActiveRecordCallbacks is reported under the shorter tag "ActiveRecordCB".
 */
enum class LaunchTag(override val tag: String) : BizTag2 {
    ActiveRecordCallbacks(tag = "ActiveRecordCB")
}
