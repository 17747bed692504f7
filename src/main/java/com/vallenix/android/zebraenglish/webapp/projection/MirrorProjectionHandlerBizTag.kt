package com.vallenix.android.zebraenglish.webapp.projection

import unnamed.BizTag2

class MirrorProjectionHandlerBizTag : BizTag2 {
    /**
     * Fixed tag that labels this handler's log output.
     */
    override val tag: String
        get() = "MirrorProjectionHandler"
}
