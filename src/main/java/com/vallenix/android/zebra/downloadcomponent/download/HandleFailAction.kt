/*
 * Shows a debug dialog reporting that a download failed whenever this action is invoked.
 */
package com.vallenix.android.zebra.downloadcomponent.download

import unnamed.DebugDialog

/**
 * 包装了 ResourceDownloadHelper.handleFail 的 lambda
 */
private object HandleFailAction : () -> Unit {
    override fun invoke() {
        DebugDialog.show("show download failed dialog")
    }
}
