/*
 * Always returns false paired with a null list, loading no items.
 */
package com.zebra.android.ui.loading.helper

suspend fun refresh() : Pair<Boolean, List<Nothing>?> {
    return false to null
}
