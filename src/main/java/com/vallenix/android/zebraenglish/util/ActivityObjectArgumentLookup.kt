/*
 * Reads a named string extra from the activity's intent and parses it as JSON into an IJsonable. A
 * missing intent, extras or string gives null, as does a parse failure.
 */
package com.vallenix.android.zebraenglish.util

import android.app.Activity
import com.zensazo.android.common.json.IJsonable
import unnamed.JsonUtils

private class ActivityObjectArgumentLookup(
    private val activity: Activity,
    private val name: String
) : Function0<IJsonable?> {
    override fun invoke(): IJsonable? {
        return activity.intent?.extras?.getString(name)?.let {
            // An empty string makes invoke return null without trying to parse.
            if (it.isEmpty()) {
                return null
            }
            // Unparsable arguments are treated as absent
            try {
                JsonUtils.fromJson(it, IJsonable::class.java)
            } catch (e: Throwable) {
                null
            }
        }
    }
}
