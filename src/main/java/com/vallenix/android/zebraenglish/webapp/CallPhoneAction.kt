/*
 * Opens the dialer with the number filled in through a tel: URI, without placing the call.
 */
package com.vallenix.android.zebraenglish.webapp

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class CallPhoneAction(
    private val number: String,
    val context: Context,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        // The flag is needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

}
