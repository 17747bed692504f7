/*
 * Exposes one share agent caller that Java code reads as a static field.
 */
package unnamed

import com.vallenix.android.zebra.share.ZebraShare
import com.vallenix.android.zebra.share.wechat.WeChatSharable

object ScreenUtils {
    /** Registers WeChat, the share platform of this build, once. */
    @JvmField
    val shareAgentCaller: ShareAgentCaller = object : ShareAgentCaller {
        private var started = false

        // Synchronized keeps concurrent init calls from both finding started false and registering
        // the platform twice.
        @Synchronized
        override fun init() {
            if (!started) {
                started = true
                ZebraShare.register(WeChatSharable())
            }
        }
    }
}
