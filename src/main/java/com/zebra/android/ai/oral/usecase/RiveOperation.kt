/*
 * Closed set of Rive operations: load or trigger by key and URL, or clear. Every field may be
 * null.
 */
package com.zebra.android.ai.oral.usecase

import com.zensazo.android.common.data.BaseData

sealed class RiveOperation: BaseData(){
    data class LoadRive(val riveKey: String?, val url: String?): RiveOperation()

    data class TriggerRive(val riveKey: String?, val url: String?, val trigger: String?) : RiveOperation()

    object ClearRive : RiveOperation()
}
