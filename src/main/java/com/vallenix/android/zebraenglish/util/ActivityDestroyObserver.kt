/*
 * Lifecycle observer that context() in ZebraToastUtil registers; when the activity is destroyed,
 * it passes that activity to the dtoast call com.dovar.dtoast.inner.b.e.
 */
package com.vallenix.android.zebraenglish.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.zebra.android.common.base.YtkActivity

class ActivityDestroyObserver(private val activity: YtkActivity) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        com.dovar.dtoast.inner.b.e(activity)
    }
}
