/*
 * Returns the fragment's view lifecycle scope on each call, so coroutines launched in it are
 * cancelled when the fragment's view is destroyed.
 */
package com.zebra.android.ai.oral.webapp

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

internal class ReplayRecordModeDispatcherScope(
    private val fragment: AiOralWebAppFragment,
) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return fragment.viewLifecycleOwner.lifecycleScope
    }
}
