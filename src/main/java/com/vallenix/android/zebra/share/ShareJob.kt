/*
 * Performs one share through ZebraShare and passes its result to the optional callback. Success,
 * cancel and failure each reach the matching callback method, while a blocked share reaches none.
 */
package com.vallenix.android.zebra.share

import android.content.Context
import unnamed.SharePlatform
import unnamed.ShareParams
import unnamed.ShareResult

class ShareJob(
    private val context: Context,
    private val platform: SharePlatform,
    private val shareParams: ShareParams,
    private val shareCallback: ShareCallback?
) {

    suspend fun run() {
        //执行分享
        val result = ZebraShare.share(context, platform, shareParams)
        when (result) {
            ShareResult.Success -> {
                shareCallback?.onSuccess()
            }

            ShareResult.Cancel -> {
                shareCallback?.onCancel()
            }

            ShareResult.Blocked -> {
                //不执行回调
            }

            is ShareResult.Failure -> {
                // The is-check smart-casts result to Failure, which makes error readable here.
                shareCallback?.onFailure(result.error)
            }
        }
    }
}
