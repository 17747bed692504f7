package com.zebra.android.common.util

import io.reactivex.disposables.Disposable

/** Starts one permission request through the owner's handler, once the main thread gets to it. */
class PermissionRunnable(
    private val handler: RxPermissionHandler,
    private val function: () -> Disposable,
) : Runnable {
    override fun run() = handler.request(function)
}
