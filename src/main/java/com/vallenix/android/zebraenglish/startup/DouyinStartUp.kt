/*
 * Calls ShareServiceApi.initDouyin on the main thread once SingularityAnchorStartup has finished,
 * and hands the startup framework a null result.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import com.vallenix.android.zebraenglish.startup.anchor.SingularityAnchorStartup
import com.rousetime.android_startup.AndroidStartup
import com.zebra.service.share.ShareServiceApi

class DouyinStartUp : AndroidStartup<Any>() {
    override fun create(context: Context): Any? {
        ShareServiceApi.initDouyin()
        return null
    }

    override fun callCreateOnMainThread(): Boolean = true

    /**
     * Dependencies are matched by fully qualified class name, so moving or renaming the anchor
     * class changes this key.
     */
    override fun dependenciesByName(): List<String>? =
        listOf(SingularityAnchorStartup::class.java.name)

}
