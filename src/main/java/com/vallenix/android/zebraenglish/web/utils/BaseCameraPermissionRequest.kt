/*
 * Wraps a camera permission request for the chooser as a function object. When permission is
 * granted it starts the given intent with request code 234. When it is denied it delivers a null
 * result to the chooser and logs the failure.
 */
package com.vallenix.android.zebraenglish.web.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import unnamed.Disposable
import unnamed.TreeLogger

/**
 * 只用来请求camera权限的
 */
@SuppressLint("CheckResult")
internal class BaseCameraPermissionRequest(private val chooser: BaseWebViewImageChooser,
                                       private val intent: Intent): () -> Disposable? {

    override fun invoke(): Disposable? {
        // Returns null and subscribes to nothing when the chooser has no permissions object, so no
        // result is delivered.
        return chooser.getPermissions()?.request(Manifest.permission.CAMERA)?.let { request ->
            request.subscribe {
                if (it) {
                    chooser.startIntentForResult(intent, 234)
                } else {
                    chooser.deliverResult(null)
                    val logger = TreeLogger.tree
                    logger.withTag("WebViewImageChooser")
                    logger.log("openCamera failed because permission request denied")
                }
            }
        }
    }
}
