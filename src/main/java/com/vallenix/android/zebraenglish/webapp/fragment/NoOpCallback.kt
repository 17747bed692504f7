/*
 * Drops every log message and its additional info, so logging through it does nothing.
 */
package com.vallenix.android.zebraenglish.webapp.fragment

import unnamed.WebViewBridgeLogger

class NoOpCallback : WebViewBridgeLogger {

    override fun log(message: Any?, additionalInfo: String) {
    }
}
