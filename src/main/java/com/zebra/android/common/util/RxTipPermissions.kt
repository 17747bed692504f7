package com.zebra.android.common.util

import android.Manifest
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.resumeSafely
import com.vallenix.android.zebraenglish.util.RxTipPermissions as TipPermissions

/**
 * The suspending form of the permission helper that the package installer uses: asks for the
 * install permission (with the app's tip) and, once the system has answered, gives what the
 * [granted] check says.
 */
class RxTipPermissions(private val activity: FragmentActivity) {

    suspend fun request(granted: () -> Boolean): Boolean = suspendCancellableCoroutine { continuation ->
        TipPermissions(activity).request(Manifest.permission.REQUEST_INSTALL_PACKAGES)
            .subscribe({ continuation.resumeSafely(granted()) }, { continuation.resumeSafely(granted()) })
    }
}
