/*
 * Binds one MiscItem to the item click handler, so a no-argument callback passes that item when it
 * is invoked.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc

import com.vallenix.android.zebraenglish.aioral.home.misc.data.MiscItem

internal class MiscItemClick(
    private val onClickItem: (MiscItem) -> Unit,
    private val item: MiscItem,
) : () -> Unit {

    override fun invoke() {
        onClickItem(item)
    }
}
