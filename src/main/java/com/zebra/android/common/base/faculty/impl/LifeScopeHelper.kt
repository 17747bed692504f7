/*
 * Gives the hosting activity a coroutine scope whose Job is cancelled on destroy, ending every
 * coroutine launched from it.
 */
package com.zebra.android.common.base.faculty.impl

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.AttachedActivityHelper

class LifeScopeHelper: AttachedActivityHelper(), CoroutineScope {

    /**
     * The context holds only the Job and no dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = job.value

    val job = lazy { Job() }

    override fun onDestroy() {
        job.value.cancel()
    }

}
