/*
 * Supplies the phone list's total item count as a function, read from the list's layout at each
 * call.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.foundation.lazy.LazyListState

private class PhoneListItemCount(
    private val phoneListState: LazyListState,
) : () -> Int {
    override fun invoke(): Int = phoneListState.layoutInfo.totalItemsCount
}
