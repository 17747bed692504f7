/*
 * Log business tag whose tag is always the fixed string "ZDownload".
 */
package com.vallenix.android.zebraenglish.zdownload

import unnamed.LogBizTag

class ZDownloadBizTag : LogBizTag {
    override val tag: String
        get() = "ZDownload"
}
