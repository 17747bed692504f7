/*
 * Opens a native page from a URL with no extras, and closes the web view as well when the redirect
 * flag is set.
 */
package com.vallenix.android.zebraenglish.webapp

import com.vallenix.android.zebraenglish.router.ZebraActivityRouter

internal class GotoNativeUrlAction(
    private val nativeUrl: String,
    private val isRedirect: Boolean,
    private val api: WebAppApi,
) : () -> Unit {
    override fun invoke() {
        ZebraActivityRouter.routeWithEmptyExtra(nativeUrl)
        if (isRedirect) {
            api.webApiHandler.closeWebView()
        }
    }
}
