/*
 * Starts Koin through KoinHelper on the main thread after SingularityAnchorStartup. It passes the
 * application from AppContext rather than the context argument the framework supplies.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import com.vallenix.android.zebraenglish.KoinHelper
import com.vallenix.android.zebraenglish.startup.anchor.SingularityAnchorStartup
import com.rousetime.android_startup.AndroidStartup
import unnamed.AppContext

class KoinStartUp : AndroidStartup<Any>() {
    override fun create(context: Context): Any? {
        KoinHelper.init(AppContext.getApplication())
        return null
    }

    override fun dependenciesByName(): List<String>? {

        return listOf(SingularityAnchorStartup::class.java.name)
    }

    override fun callCreateOnMainThread(): Boolean = true

}
