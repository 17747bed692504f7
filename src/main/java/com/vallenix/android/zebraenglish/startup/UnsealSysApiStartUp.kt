/*
 * Runs on the main thread after the singularity anchor and returns null without doing other work.
 * PrivacyPreviousEndStartUp lists it as a dependency.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context

import com.rousetime.android_startup.AndroidStartup

import java.util.Collections

class UnsealSysApiStartUp : AndroidStartup<Any?>() {
    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): Any? {

        return null
    }

    override fun dependenciesByName(): MutableList<String>? {
        return Collections.singletonList("com.vallenix.android.zebraenglish.startup.anchor.SingularityAnchorStartup")
    }
}
