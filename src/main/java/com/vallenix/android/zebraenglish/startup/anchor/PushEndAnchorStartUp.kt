/*
 * Lets other code wait on both the crash anchor and the push startup through one name; create is
 * empty and runs on the main thread.
 */
package com.vallenix.android.zebraenglish.startup.anchor

import android.content.Context

import com.rousetime.android_startup.AndroidStartup

class PushEndAnchorStartUp : AndroidStartup<Unit>() {

    override fun create(context: Context) {
    }

    override fun callCreateOnMainThread() = true

    override fun dependenciesByName() = mutableListOf<String>(
        "com.vallenix.android.zebraenglish.startup.anchor.CrashEndAnchorStartup",
        "com.vallenix.android.zebraenglish.startup.ZebraPushStartUp"
    )
}
