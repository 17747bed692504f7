/*
 * Initializes the share agent obtained from ShareServiceApi, after the crash anchor, privacy
 * handler and crash-cleanup startups.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context

import com.rousetime.android_startup.AndroidStartup
import com.zebra.service.share.ShareServiceApi

import unnamed.ArrayUtils

class ShareStartUp : AndroidStartup<Any?>() {

    override fun callCreateOnMainThread(): Boolean {
        // create runs on a worker thread, so the agent's init must not require the main thread.
        return false
    }

    override fun create(context: Context): Any? {
        ShareServiceApi.getShareAgentCaller().init()
        return null
    }


    override fun dependenciesByName(): MutableList<String>? {
        return ArrayUtils.listOf(
            "com.vallenix.android.zebraenglish.startup.anchor.CrashEndAnchorStartup",
            "com.vallenix.android.zebraenglish.startup.PrivacyHandlerStartUp",
            "com.vallenix.android.zebraenglish.startup.CrashCleanStartUp"
        )
    }

}
