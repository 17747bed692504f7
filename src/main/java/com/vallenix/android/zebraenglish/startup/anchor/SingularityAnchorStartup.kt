/*
 * Root anchor with no dependencies; the Ytk anchor lists it first, so the anchor chain starts
 * here.
 */
package com.vallenix.android.zebraenglish.startup.anchor

import android.content.Context

import com.rousetime.android_startup.AndroidStartup

class SingularityAnchorStartup : AndroidStartup<Unit>() {
    override fun create(context: Context) {

    }

    override fun callCreateOnMainThread(): Boolean = true

}
