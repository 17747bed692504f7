/*
 * Runs permission requests through an RxPermissionHandler bound to the hosting activity, always
 * deferring them to the main thread.
 */
package com.zebra.android.common.base.faculty.impl

import android.os.Handler
import android.os.Looper
import com.zebra.android.common.util.PermissionRunnable
import com.zebra.android.common.util.RxPermissionHandler
import unnamed.AttachedActivityHelper
import io.reactivex.disposables.Disposable as yc0

class RxPermissionHelper: AttachedActivityHelper(), RxPermissionHandler.RxPermissionCallback {

    val rxPermissionHandler = lazy {
        RxPermissionHandler(getActivity())
    }

    override fun safeRxPermission(function: (() -> yc0)?) {
        // A null function returns without doing anything.
        function ?: return
        // Posting rather than running inline queues the request on the main looper, even when the
        // caller is already on the main thread.
        Handler(Looper.getMainLooper()).post(
            PermissionRunnable(rxPermissionHandler.value, function)
        )
    }

}
