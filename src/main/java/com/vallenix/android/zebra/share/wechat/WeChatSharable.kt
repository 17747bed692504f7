package com.vallenix.android.zebra.share.wechat

import unnamed.PlatformProvider

class WeChatSharable : PlatformProvider {
    /**
     * A RuntimeException, so callers need not declare or catch it.
     */
    class UnKnowChannelsException(message: String) : RuntimeException()
}
