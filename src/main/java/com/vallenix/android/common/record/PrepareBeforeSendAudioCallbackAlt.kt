/*
 * Handles a permission result: a grant launches OnStartSendAltTask in the manager's lifecycle
 * scope, and granted or denied results both reach the optional callback afterwards.
 */
package com.vallenix.android.common.record

import kotlinx.coroutines.launch

private class PrepareBeforeSendAudioCallbackAlt<T,S>(
    private val manager: RecordRecognizeManagerImpl<T,S>,
    private val callback: ((Boolean) -> Unit)?,
    private val playSound: Boolean
) : ((Boolean) -> Unit) {
    override fun invoke(granted: Boolean){
        if (granted){
            manager.lifecycleScope.launch { OnStartSendAltTask(manager,playSound).run() }
        }
        callback?.invoke(granted)
    }
}
