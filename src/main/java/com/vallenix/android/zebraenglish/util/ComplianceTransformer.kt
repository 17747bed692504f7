/*
 * Passes each upstream item through unchanged, but first cancels and clears the shared permission
 * tip job and hides any shown tip dialog.
 */
package com.vallenix.android.zebraenglish.util

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import unnamed.PermissionTipUtils

class ComplianceTransformer<T> : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream.map {
            PermissionTipUtils.tipJob?.cancel()
            PermissionTipUtils.tipJob = null
            // The hide is posted to the parent, not run inline inside map.
            PermissionTipUtils.dialogBinding?.parent?.let { parent ->
                parent.post(PermissionTipHideRunnable(parent))
            }
            it
        }
    }
}
