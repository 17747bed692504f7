/*
 * Supplies the phone list's layout info as a function, so each call reads the list state's layout
 * as it is at that moment.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

private class PhoneScrollButtonLayoutInfo(
    private val phoneListState: LazyListState,
) : () -> LazyListLayoutInfo {
    override fun invoke(): LazyListLayoutInfo = phoneListState.layoutInfo
}
