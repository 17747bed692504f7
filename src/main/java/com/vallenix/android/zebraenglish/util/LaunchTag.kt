/*
 * Enum of BizTag entries, each passing its tag string through the constructor.
 */
package com.vallenix.android.zebraenglish.util

import unnamed.BizTag

enum class LaunchTag(override val tag: String) : BizTag {
    ActiveRecordCallbacks(tag = "ActiveRecordCB")
}
