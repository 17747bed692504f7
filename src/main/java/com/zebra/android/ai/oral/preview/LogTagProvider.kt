/*
 * Supplies the fixed tag that the preview fragment's logger applies before logging.
 */
package com.zebra.android.ai.oral.preview

import unnamed.LogTag

class LogTagProvider : LogTag {
    override val tag: String get() = "PreviewWebAppFragment"
}
