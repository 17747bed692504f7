/*
 * Returns a lambda that reads the list's total item count fresh on each call.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import androidx.compose.foundation.lazy.LazyListState

private fun phoneTotalItemsCount(
    phoneListState: LazyListState
): () -> Int {
    return { phoneListState.layoutInfo.totalItemsCount }
}
