/*
 * Both share channels are built once, on the object's first use, so their names come from the
 * language set at that moment.
 */
package unnamed

import com.vallenix.android.zebraenglish.R
import com.zebra.curry.resources.LangUtils

/** The share channels the app offers, by channel id: 0 a WeChat chat, 1 WeChat Moments. */
object AppInfoRegistry {
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    @JvmField
    val appInfos: ArrayList<AppInfoProvider.AppInfo> = arrayListOf(
        channel(0, R.string.zebra_common_wechat_friends, R.drawable.ytkshare_icon_weixin),
        channel(1, R.string.zebra_common_wechat_moment, R.drawable.ytkshare_icon_weixin_timeline),
    )

    private fun channel(id: Int, nameId: Int, logoId: Int): AppInfoProvider.AppInfo {
        val name = LangUtils.f(nameId)
        // One resolved name fills both name arguments, and the logo id is set on the built entry.
        return AppInfoProvider.AppInfo(id, WECHAT_PACKAGE, arrayOf(), name, name, 0).also { it.logoId = logoId }
    }
}
