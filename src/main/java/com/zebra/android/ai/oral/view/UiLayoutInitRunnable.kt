/*
 * When run, launches initUiLayout on the main dispatcher inside the given lifecycle scope, which
 * cancels it along with that lifecycle.
 */
package com.zebra.android.ai.oral.view

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UiLayoutInitRunnable(
    val coroutineScope: LifecycleCoroutineScope,
    val layoutModuleView: AiOralUiLayoutModuleView
) : Runnable {
    override fun run() {
        coroutineScope.launch(Dispatchers.Main) {
            layoutModuleView.initUiLayout()
        }
    }
}
