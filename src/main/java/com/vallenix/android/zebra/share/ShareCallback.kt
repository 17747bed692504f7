package com.vallenix.android.zebra.share

import unnamed.ShareError

/** Told how a ShareJob ended (a blocked share tells nothing). */
interface ShareCallback {
    fun onSuccess()

    fun onCancel()

    fun onFailure(error: ShareError)
}
