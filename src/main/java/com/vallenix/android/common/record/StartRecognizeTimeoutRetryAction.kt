/*
 * Each call launches an OnRecognizeTimeoutTask in the manager's lifecycle scope and returns at
 * once, without awaiting the emission.
 */
package com.vallenix.android.common.record

import kotlinx.coroutines.launch

private class StartRecognizeTimeoutRetryAction(
    private val manager: RecordRecognizeManagerImpl<Any,Any>
) : (() -> Unit) {
    override fun invoke() {
        manager.lifecycleScope.launch { OnRecognizeTimeoutTask(manager).run() }
    }
}
