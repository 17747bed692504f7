/*
 * Error fallback for a combined permission request: logs the failure with all requested names,
 * then returns one denied Permission whose name is those names joined with commas.
 */
package com.vallenix.android.zebraenglish.util

import unnamed.Permission

internal class RequestEachCombinedErrorFunction(private val outer: RxTipPermissions, private val permissions: Array<String>) :
    Function1<Throwable, Permission> {
    override fun invoke(e: Throwable): Permission {
        RxTipPermissions.logError(e, *permissions)
        val errorDesc = permissions.joinToString(", ")
        return Permission(errorDesc, false, true)
    }
}
