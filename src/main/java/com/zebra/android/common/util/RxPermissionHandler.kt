package com.zebra.android.common.util

import io.reactivex.disposables.Disposable

/**
 * Starts a screen's permission requests while the screen lives.
 */
class RxPermissionHandler(private val callback: RxPermissionCallback) {

    /** A screen or fragment that asks for permissions through its handler. */
    interface RxPermissionCallback {
        /** Posts the request to the main thread; it starts there unless the owner is gone by then. */
        fun safeRxPermission(function: (() -> Disposable)?)

        fun isOwnerDestroyed(): Boolean = false
    }

    /** Starts the request unless its owner is destroyed (the permission fragment can't be added then). */
    fun request(function: () -> Disposable) {
        if (!callback.isOwnerDestroyed()) {
            function()
        }
    }
}
