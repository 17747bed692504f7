package com.vallenix.android.zebraenglish.util

import unnamed.ViewRunnable
import unnamed.hc2
import unnamed.u82
import unnamed.yb2

class ComplianceTransformer<T> : hc2<T, T> {

    /**
     * Each item passes through unchanged; the side effect is to drop a pending permission tip and
     * its dialog.
     */
    override fun a(upstream: u82<T>): yb2<T> {
        return upstream.map {
            PermissionTipManager.tipJob?.cancel()
            PermissionTipManager.tipJob = null
            PermissionTipManager.dialogBinding?.parent?.let { parent ->
                parent.post(ViewRunnable(parent, 1))
            }
            it
        }
    }
}
