/*
 * Returns the activity intent's named extra; a missing intent, extras or value throws.
 */
package com.vallenix.android.zebraenglish.util

import android.app.Activity

private class ActivityArgumentLookup(
    private val activity: Activity,
    private val name: String
) : Function0<Any> {
    override fun invoke(): Any {
        return activity.intent?.extras?.get(name)!!
    }
}
