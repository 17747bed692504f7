/*
 * A no-argument function that yields an optional Fragment. The JsBridgeHandlerManager argument is
 * not stored.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.domain.core.jsbridge

import androidx.fragment.app.Fragment
import unnamed.JsBridgeHandlerManager

internal class InitAllHandlersFragmentProvider(
    @Suppress("UNUSED_PARAMETER") handlerManager: JsBridgeHandlerManager
) : () -> Fragment? {
    /**
     * Always returns null.
     */
    override fun invoke(): Fragment? {
        return null
    }
}
