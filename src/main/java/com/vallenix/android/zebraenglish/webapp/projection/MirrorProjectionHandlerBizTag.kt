/*
 * Supplies the fixed log tag string for the mirror projection handler.
 */
package com.vallenix.android.zebraenglish.webapp.projection

import unnamed.BizTag

class MirrorProjectionHandlerBizTag : BizTag {
    override val tag: String
        get() = "MirrorProjectionHandler"
}
