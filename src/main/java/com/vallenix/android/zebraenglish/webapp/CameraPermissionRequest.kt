/*
 * Requests the camera permission with a tip UI and passes the answer to CameraPermissionResult,
 * which opens the camera or reports failure.
 */
package com.vallenix.android.zebraenglish.webapp

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.zebraenglish.util.RxTipPermissions
import org.json.JSONObject
import unnamed.SubscriptionHandle

private class CameraPermissionRequest(
    private val api: WebAppApi,
    private val onReturn: (JSONObject) -> Unit,
) : () -> SubscriptionHandle? {
    override fun invoke(): SubscriptionHandle? {
        // The API's activity must be a non-null FragmentActivity, or this cast throws.
        val activity = api.activity as FragmentActivity
        return RxTipPermissions(activity).request(Manifest.permission.CAMERA)
            .subscribe(CameraPermissionResult(api, onReturn))
    }

}
