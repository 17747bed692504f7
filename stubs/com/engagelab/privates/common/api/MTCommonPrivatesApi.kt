// Stand-in for the EngageLab push SDK (not served): the message to the SDK's remote process has no
// process to go to here.
package com.engagelab.privates.common.api

import android.content.Context
import android.os.Bundle

object MTCommonPrivatesApi {
    @JvmStatic
    fun sendMessageToRemoteProcess(context: Context, what: Int, bundle: Bundle?) {}
}
