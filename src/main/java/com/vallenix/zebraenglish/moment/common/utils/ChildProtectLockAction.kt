/*
 * Acts as a no-argument callback: if the given activity is not destroyed, it opens the child
 * protection screen in a new task, then records the locked state along with the current night
 * flag.
 */
package com.vallenix.zebraenglish.moment.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.vallenix.zebraenglish.moment.common.activity.ZebraVideoChildrenProtectActivity

internal class ChildProtectLockAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        if (!activity.isDestroyed) {
            val context: Context = activity
            val isNightProtect = ChildProtectManager.isNightProtect
            val intent = Intent(context, ZebraVideoChildrenProtectActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("is_night_protect", isNightProtect)
            // This path always marks the lock as not the normal kind, while the night flag comes
            // from the manager.
            intent.putExtra("is_normal_protect", false)
            context.startActivity(intent)
            ChildProtectManager.saveLockState(activity, true, ChildProtectManager.isNightProtect)
        }
    }
}
