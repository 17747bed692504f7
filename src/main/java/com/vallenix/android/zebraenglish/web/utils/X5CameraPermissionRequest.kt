/*
 * Requests camera permission through the file chooser handler and returns the subscription. A
 * granted request starts the intent with request code 234. A denied one delivers a null result to
 * the chooser and logs it through the handler's logger.
 */
package com.vallenix.android.zebraenglish.web.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import io.reactivex.disposables.Disposable
import unnamed.FileChooserHandler

/**
 * 只用来请求camera权限的
 */
@SuppressLint("CheckResult")
internal class X5CameraPermissionRequest(private val chooser: FileChooserHandler,
                                       private val intent: Intent): () -> Disposable? {

    override fun invoke(): Disposable? {
        // Returns null without subscribing when getPermissions() yields null.
        return chooser.getPermissions()?.request(Manifest.permission.CAMERA)?.let { request ->
            request.subscribe {
                if (it) {
                    chooser.startIntentForResult(intent, 234)
                } else {
                    chooser.deliverResult(null)
                    FileChooserHandler.getLogger().log("openCamera failed because permission request denied")
                }
            }
        }
    }
}
