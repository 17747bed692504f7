/*
 * Copies the old Frog config's config and extra info into FrogManager, and its force-post activity
 * names into ZebraFrogStore. This runs on the main thread after the MMKV tasks, since the config
 * is read during startup.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import com.vallenix.android.zebraenglish.startup.anchor.MMKVEndAnchorStartup
import com.rousetime.android_startup.AndroidStartup
import com.zebra.android.lib.frog.FrogConfigManager
import unnamed.FrogManager
import unnamed.ZebraFrogStore
import java.util.HashSet

class ZebraFrogStartUp : AndroidStartup<Any>() {
    override fun callCreateOnMainThread(): Boolean = true

    override fun dependenciesByName(): List<String> = listOf(
        MMKVEndAnchorStartup::class.java.name,
        MMKVStartUp::class.java.name,
    )

    override fun create(context: Context): Any? {
        val oldFrogConfig = FrogConfigManager.getInstance().getOldFrogConfig()
        val config = oldFrogConfig.config()
        val extraInfo = oldFrogConfig.extraInfo()
        FrogManager.getInstance().config = config
        FrogManager.getInstance().extraInfo = extraInfo

        val forcePostActivities = oldFrogConfig.forcePostActivities
        val store = ZebraFrogStore.getInstance()
        // A HashSet collapses duplicate activity names in the config into one entry.
        val activities = HashSet<String>()
        // The empty set is assigned to the store before addAll fills it.
        store.forcePostActivities = activities
        activities.addAll(forcePostActivities)
        return null
    }
}
