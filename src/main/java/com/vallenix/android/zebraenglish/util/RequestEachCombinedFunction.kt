/*
 * Rechecks a denied combined Permission against the live activity. If the activity is still held
 * and hasPermission passes for every requested name, it returns a granted copy. Otherwise it
 * returns the input unchanged.
 */
package com.vallenix.android.zebraenglish.util

import unnamed.Permission

internal class RequestEachCombinedFunction(private val outer: RxTipPermissions, private val permissions: Array<String>) :
    Function1<Permission, Permission> {
    override fun invoke(combined: Permission): Permission {
        if (combined.granted) {
            return combined
        }
        val activity = outer.activityRef?.get()
            ?: return combined
        permissions.forEach {
            if (!RxTipPermissions.hasPermission(activity, it)) {
                return combined
            }
        }
        return Permission(combined.name, true, combined.shouldShowRequestPermissionRationale)
    }
}
