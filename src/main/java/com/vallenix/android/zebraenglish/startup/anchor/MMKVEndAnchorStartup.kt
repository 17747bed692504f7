/*
 * Anchors the point where the logging, MMKV and networking startups have completed, along with
 * everything behind the Ytk anchor; create is empty and runs on the main thread.
 */
package com.vallenix.android.zebraenglish.startup.anchor

import android.content.Context

import com.rousetime.android_startup.AndroidStartup

class MMKVEndAnchorStartup : AndroidStartup<Unit>() {
    override fun create(context: Context) {

    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun dependenciesByName(): MutableList<String> {
        // The privacy anchor lists this anchor first, so every later anchor waits on this set.
        return mutableListOf(
            "com.vallenix.android.zebraenglish.startup.anchor.YtkEndAnchorStartup",
            "com.vallenix.android.zebraenglish.startup.ZebraLogStartUp",
            "com.vallenix.android.zebraenglish.startup.MMKVStartUp",
            "com.vallenix.android.zebraenglish.startup.ZebraNetStartUp"
        )
    }
}
