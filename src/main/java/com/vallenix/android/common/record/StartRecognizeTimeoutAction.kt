/*
 * When invoked, launches OnRecognizeTimeoutTask on the manager's lifecycle scope without waiting
 * for it to finish.
 */
package com.vallenix.android.common.record

import kotlinx.coroutines.launch

private class StartRecognizeTimeoutAction(
    private val manager: RecordRecognizeManagerImpl<Any,Any>
) : (() -> Unit) {
    override fun invoke() {
        manager.lifecycleScope.launch { OnRecognizeTimeoutTask(manager).run() }
    }
}
