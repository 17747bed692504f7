/*
 * Singleton callback that shows a debug dialog reporting a failed download.
 */
package com.vallenix.android.zebraenglish.download

import unnamed.DebugDialog

private object ShowDownloadFailedDialog : () -> Unit {
    override fun invoke() {
        DebugDialog.show("show download failed dialog")
    }
}
