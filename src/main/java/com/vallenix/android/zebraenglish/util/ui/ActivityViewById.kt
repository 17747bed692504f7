/*
 * Function object that looks up a view by id in an activity on each call.
 */
package com.vallenix.android.zebraenglish.util.ui

import android.app.Activity
import android.view.View

internal class ActivityViewById (
    private val activity: Activity,
    private val id: Int
): () -> View {
    override fun invoke(): View {
        return activity.findViewById(id)
    }
}
