/*
 * Always returns false paired with a null list, loading no items.
 */
package com.zebra.android.ui.loading.helper

suspend fun loadMore() : Pair<Boolean, List<Nothing>?> {
    //加载更多数据
    return false to null
}
