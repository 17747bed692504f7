/*
 * Forces RawResourceHelper's object initializer to run, on a background thread, once the
 * singularity anchor completes.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context

import com.vallenix.android.zebraenglish.picbook.util.RawResourceHelper
import com.rousetime.android_startup.AndroidStartup

import java.util.Collections

class RawResStartUp : AndroidStartup<Any?>() {

    override fun callCreateOnMainThread(): Boolean {
        // Returning false lets the framework call create off the main thread.
        return false
    }

    override fun create(context: Context): Any? {
        // Accessing the object runs its initializer.
        val rawResourceHelper = RawResourceHelper
        return null
    }

    override fun dependenciesByName(): MutableList<String>? {
        return Collections.singletonList("com.vallenix.android.zebraenglish.startup.anchor.SingularityAnchorStartup")
    }

}
