package com.zebra.biz.launch

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.vallenix.android.zebraenglish.LaunchHelper
import com.zebra.android.LaunchThemeActivity
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.lib.libRouter.LibRouterConfigManager
import com.zebra.biz.home.HomeAutoServiceApi
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.misc.ZebraMiscApi
import com.zebra.service.privacy.PrivacyServiceApi
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import unnamed.AppContext

/**
 * The launch flow on the welcome page (the launch screen): the privacy agreement first, then the
 * steps that wait for it, the home service's cold-boot jobs (the phone's or the tablet's), then the
 * home page. Leaving the agreement closes the app.
 */
@Route(path = "/launch/LaunchService")
class LaunchServiceImpl : LaunchService {

    override val tracker = LaunchTracker()

    override fun init(context: Context?) {
    }

    override fun launch(activity: FragmentActivity) {
        activity.lifecycleScope.launch {
            if (!PrivacyServiceApi.userPrivacyAgreed() && !PrivacyServiceApi.requestUserPrivacy(activity)) {
                LaunchHelper.launchLogger().info("privacy not agreed, exit")
                activity.finish()
                return@launch
            }
            suspendCoroutineUninterceptedOrReturn<Unit> { LaunchHelper.initAfterPrivacy(it) }
            HomeAutoServiceApi.doColdBootJobs()
            toHome(activity)
        }
    }

    /** Opens the home page; the welcome page closes once it is shown. */
    private fun toHome(activity: FragmentActivity) {
        val path = LibRouterConfigManager.instance.value.config?.getFallbackPath() ?: return
        ARouter.getInstance().build(path).navigation(activity, object : NavCallback() {
            override fun onArrival(postcard: Postcard) {
                activity.finish()
            }

            override fun onLost(postcard: Postcard) {
                LaunchHelper.launchLogger().info("no home page at $path")
            }
        })
    }

    override fun toWelcome(activity: YtkActivity?, from: String) {
        val context: Context = activity ?: AppContext.getApplication()
        val intent = Intent(context, LaunchThemeActivity::class.java)
            .putExtra("from", from)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    override fun getWelcomePageName(): String = LaunchThemeActivity::class.java.name

    /** Tells the server the device that the logged-in user runs the app on; nothing is sent while logged out. */
    override fun uploadActiveInfo() {
        LaunchHelper.launchLogger().info("uploadActiveInfo")
        if (AccountServiceApi.userLogic.isLogin()) {
            ZebraMiscApi.deviceInfoUtils.syncDeviceInfo()
        }
    }

    override fun getStartUpTimeUtils(): StartUpTimeUtils = StartUpTimeUtils

    override fun getCreateTimeHelper(): CreateTimeHelper = CreateTimeHelper
}
