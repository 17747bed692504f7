/*
 * Handles the camera permission answer: a grant opens the camera through the web view image
 * helper, while a denial reports an error to onReturn and shows the permission dialog.
 */
package com.vallenix.android.zebraenglish.webapp

import org.json.JSONObject
import unnamed.FragmentFactory
import unnamed.PermissionDialogFragment
import unnamed.reportError

private class CameraPermissionResult(
    private val api: WebAppApi,
    private val onReturn: (JSONObject) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            api.webApiHandler.webViewImageActionHelper.openCamera();
        }
       else {
            val e = IllegalStateException("Permission deny")
            onReturn.reportError(e)
            val activity = api.activity
            // The dialog needs an activity, so without one only the error is reported.
            if (null != activity) {
                FragmentFactory.showDialogFragment(
                    activity, PermissionDialogFragment::class.java,
                    "permission.request.code" to 4
                )
            }
        }
    }
}
