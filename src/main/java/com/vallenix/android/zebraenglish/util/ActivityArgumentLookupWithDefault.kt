/*
 * Returns the named intent extra, or the default when the intent, extras or value is missing or
 * null.
 */
package com.vallenix.android.zebraenglish.util

import android.app.Activity

private class ActivityArgumentLookupWithDefault(
    private val activity: Activity,
    private val name: String,
    private val defaultValue: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return activity.intent?.extras?.get(name) ?: defaultValue
    }
}
