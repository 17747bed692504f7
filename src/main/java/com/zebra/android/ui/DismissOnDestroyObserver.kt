/*
 * Watches an activity's lifecycle and, when that lifecycle reaches onDestroy, passes the activity
 * given at construction to b.e.
 */
package com.zebra.android.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dovar.dtoast.inner.b
import com.zebra.android.common.base.YtkActivity

class DismissOnDestroyObserver(private val activity: YtkActivity) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        b.e(activity)
    }
}
