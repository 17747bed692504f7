/*
 * Returns a lambda that rereads the list state's layout info on every call, not once.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

private fun phoneListLayoutInfoProvider(phoneListState: LazyListState): () -> LazyListLayoutInfo {
    return { phoneListState.layoutInfo }
}
