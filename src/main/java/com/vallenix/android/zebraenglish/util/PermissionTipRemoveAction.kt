/*
 * An animator callback that removes the stored permission panel from the activity's content view
 * and clears the stored binding.
 */
package com.vallenix.android.zebraenglish.util

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import unnamed.PermissionTipUtils

internal object PermissionTipRemoveAction : Function1<Animator, Unit> {
    override fun invoke(it: Animator) {
        PermissionTipUtils.activityRef?.get()
            ?.let { activity ->
                (activity.window.decorView.findViewById<View>(android.R.id.content) as? ViewGroup)
                    ?.let { contentView ->
                        PermissionTipUtils.dialogBinding?.root?.let { root -> contentView.removeView(root) }
                        // Reached only when the activity is still referenced and has a content
                        // view; otherwise the binding stays stored.
                        PermissionTipUtils.dialogBinding = null
                    }
            }
    }
}
