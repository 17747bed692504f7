/*
 * Builds a reader of the phone list's first visible index and offset; both are read afresh on each
 * call.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.foundation.lazy.LazyListState

fun titleScrollPercentStateLambda(phoneListState: LazyListState): () -> Pair<Int, Int> =
    { Pair(phoneListState.firstVisibleItemIndex, phoneListState.firstVisibleItemScrollOffset) }
