package com.vallenix.kiddoforappapi

import android.app.Activity
import android.net.Uri

/**
 * The parent-supervision service, found through the router (KiddoServiceHolder); pages and routes
 * ask it before they open.
 */
interface KiddoService {
    /** Shows the parent lock for uri if the parent asked for one, running action once it opens; false when no lock is shown. */
    fun showParentLockIfNeed(uri: Uri, action: () -> Any?): Boolean

    fun overseaPaySucceed(params: Map<String, Any?>?)

    fun logoutForDelete()

    fun bindLine(activity: Activity?, fromWeb: Boolean, callback: (Int) -> Unit)
}
