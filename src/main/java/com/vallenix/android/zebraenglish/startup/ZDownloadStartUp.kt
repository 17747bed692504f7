/*
 * Starts the ZDownload component on a background thread once the crash anchor task has completed.
 * The context handed to create is passed along but not used by initZDownload.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import com.vallenix.android.zebraenglish.startup.anchor.CrashEndAnchorStartup
import com.vallenix.android.zebraenglish.zdownload.initZDownload
import com.rousetime.android_startup.AndroidStartup

class ZDownloadStartUp : AndroidStartup<Unit>() {
    override fun create(context: Context) {
        startZDownload(context)
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    private fun startZDownload(context: Context) {
        initZDownload()
    }

    override fun dependenciesByName(): List<String> {
        return listOf(CrashEndAnchorStartup::class.java.name)
    }
}
