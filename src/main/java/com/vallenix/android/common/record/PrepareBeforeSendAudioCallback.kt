/*
 * Handles a permission result: when granted it launches OnStartSendTask on the manager's lifecycle
 * scope, and in every case it forwards the result to the optional callback.
 */
package com.vallenix.android.common.record

import kotlinx.coroutines.launch

private class PrepareBeforeSendAudioCallback<T,S>(
    private val manager: RecordRecognizeManagerImpl<T,S>,
    private val callback: ((Boolean) -> Unit)?,
    private val playSound: Boolean
) : ((Boolean) -> Unit){
    override fun invoke(granted: Boolean){
        if (granted) {
            manager.lifecycleScope.launch { OnStartSendTask(manager,playSound).run() }
        }
        callback?.invoke(granted)
    }
}
