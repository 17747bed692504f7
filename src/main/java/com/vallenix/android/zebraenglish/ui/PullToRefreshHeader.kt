/*
 * A pull-to-refresh header that implements RefreshHeader's callbacks on a YtkRelativeLayout.
 * onOffsetChanged stores the latest offset, and onPull compares it with closeHeight once the user
 * is no longer dragging. onPrepare and onRelease do nothing.
 */
package com.vallenix.android.zebraenglish.ui

import com.vallenix.android.zebraenglish.ui.layout.YtkRelativeLayout
import com.zebra.curry.resources.LangUtils
import unnamed.RefreshHeader
import unnamed.ZebraStrings

class PullToRefreshHeader protected constructor() : YtkRelativeLayout(null), RefreshHeader {

    /**
     * Holds the last offset reported by onOffsetChanged; it stays 0 until the first call.
     */
    private var currentOffset = 0

    override fun onPrepare() {}
    override fun onRelease() {}
    override fun onOffsetChanged(dragging: Boolean, offset: Int, refreshState: Int) {
        currentOffset = offset
    }

    override fun onPull(closeHeight: Int, isDrag: Boolean, isRefreshDone: Boolean) {
        // While dragging nothing happens; a branch below is chosen only after release.
        if (!isDrag) {
            // For example, closeHeight 120 with offset 150 takes the first branch, and offset 80
            // takes the second.
            if (closeHeight <= currentOffset) {
                LangUtils.getString(ZebraStrings.zebra_common_pull_to_refresh)
                throw NullPointerException()
            } else {
                context.getString(ZebraStrings.zebra_common_go_to_refresh)
                throw NullPointerException()
            }
        }
    }

    override fun onRefresh() {
        LangUtils.getString(ZebraStrings.zebra_common_dot_loading)
        throw NullPointerException()
    }

    override fun onComplete() {
        context.getString(ZebraStrings.zebra_common_load_completed)
        throw NullPointerException()
    }
}
