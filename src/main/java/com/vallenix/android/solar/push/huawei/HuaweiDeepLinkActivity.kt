/*
 * Reads the "data" query parameter from the URI of the launching intent, reports it as a click
 * through the callback on PushRegistry, and then finishes at once. Load tracking is started before
 * super.onCreate runs.
 */
package com.vallenix.android.solar.push.huawei

import android.app.Activity
import android.os.Bundle
import unnamed.ActivityLoadTracker
import unnamed.PushInfo
import unnamed.PushRegistry
import unnamed.SolarLog

/**
 * 这是用于接收点击消息事件的中转Activity
 */
internal class HuaweiDeepLinkActivity : Activity() {

    val tag = "HuaweiDeepLinkActivity"

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)

        SolarLog.logInfo(tag, "HuaweiDeepLinkActivity， onCreate")
        var content = ""
        try {
            val intent = this.intent
            val uri = intent?.data
            // A missing intent, URI or parameter yields an empty content string, and that empty
            // string is still reported as a click.
            content = (if (intent != null && uri != null) uri.getQueryParameter("data") else null)
                ?: ""
            PushRegistry.pushCallback?.reportClick(this, PushInfo(content, "", ""))
        } catch (th: Throwable) {
            SolarLog.logDebugWithThrowable(tag, th.message ?: "", th)
        }
        SolarLog.logInfo(tag, "onNotificationMessageClicked content: $content")
        finish()
    }

    public override fun onResume() {
        super.onResume()
        ActivityLoadTracker.recordEnd(this)
    }
}
