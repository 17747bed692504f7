/*
 * Private no-argument function object that holds a share callback, a page string, share info and a
 * bitmap as constructor state.
 */
package com.vallenix.android.zebraenglish.picbook.util

import android.graphics.Bitmap
import com.vallenix.android.zebraenglish.share.data.ShareInfo

private class ShareReportDialogAction2(
    private val callback: ShareServiceProvider.ShareCallback,
    private val frogPageStr: String,
    private val shareInfo: ShareInfo,
    private val bitmap: Bitmap
) : () -> Unit {

    override fun invoke() {
        throw NullPointerException()
    }
}
