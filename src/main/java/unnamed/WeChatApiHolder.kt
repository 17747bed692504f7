package unnamed

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zebra.android.common.util.DeviceUtils

/** The app's WeChat API, registered once under the build's WeChat app id. */
object WeChatApiHolder {
    const val notInstalledMessage = "WeChat is not installed"

    private val wxApi: IWXAPI by lazy {
        val appId = DeviceUtils.getInstance().config.weChatAppId
        WXAPIFactory.createWXAPI(AppContext.getContext(), appId, true).also { it.registerApp(appId) }
    }

    @JvmStatic
    fun getApi(): IWXAPI = wxApi
}
