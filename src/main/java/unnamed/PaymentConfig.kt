package unnamed

import com.zebra.android.common.util.DeviceUtils

/**
 * Whether this build takes payments (check), and the app ids the payment apps know it by: WeChat's is
 * the build's (UniConfig.weChatAppId); the app has no QQ wallet id of its own.
 */
interface PaymentConfig {
    fun check(): Boolean

    val wxAppId: String
        get() = DeviceUtils.getInstance().config.weChatAppId

    val qqAppId: String
        get() = ""
}
