/*
 * Starts the system share intent from the activity, then calls onReturn at once without waiting
 * for any share result.
 */
package com.vallenix.android.zebraenglish.webapp

import android.content.Intent
import com.zebra.android.common.base.YtkActivity

internal fun WebAppApi.shareBySystem(activity: YtkActivity, shareIntent: Intent, onReturn: (Unit) -> Unit) {
    activity.startActivity(shareIntent)
    onReturn(Unit)
}
