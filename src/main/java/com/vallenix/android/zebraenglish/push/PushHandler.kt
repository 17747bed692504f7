package com.vallenix.android.zebraenglish.push

import android.content.Context
import unnamed.PushInfo

/**
 * What the app does with a push that a channel received: it arrived, or the user clicked it.
 */
interface PushHandler {
    fun onPushArrived(context: Context, pushInfo: PushInfo)

    fun onPushClicked(context: Context, pushInfo: PushInfo)
}
