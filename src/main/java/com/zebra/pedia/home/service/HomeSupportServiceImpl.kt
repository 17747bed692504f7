/*
 * Implements the home support service that ARouter exposes at "/homeSupport/HomeSupportService",
 * mostly by handing out fixed helper instances and no-op or constant answers. Cache size and cache
 * clearing are passed straight to CacheManager. App-link work goes to the AppLinkManager object in
 * two ways: through the appLinkManager property and through each callback built by
 * createAppLinkLifecycleCallback. Because that object holds the one pending link, the property and
 * every callback act on the same state.
 */
package com.zebra.pedia.home.service

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.aioral.home.setting.activity.CacheManager
import com.vallenix.android.zebraenglish.dialog.ShareQueueScheduler
import com.vallenix.android.zebraenglish.lesson.data.WeeklyAnalysisReportMissionMeta
import com.zebra.biz.home.support.HomeSupportService
import com.zebra.pedia.home.service.internal.AppLinkManager
import com.zebra.pedia.home.service.internal.HomeDialogHelper
import unnamed.ActivityLifecycleAdapter
import unnamed.Constants
import unnamed.CouponHelper
import unnamed.Defaults
import unnamed.DownloadEventFlowImpl
import unnamed.HelperProvider
import unnamed.HomeSupportPageRouterAbility
import unnamed.ReferralApiCaller
import unnamed.RouterLogUtils
import unnamed.RouterLogger
import unnamed.UriHandler
import unnamed.WeeklyReportHelper

@StabilityInferred(parameters = 0)
@Route(path = "/homeSupport/HomeSupportService")
class HomeSupportServiceImpl : HomeSupportService {

    override val activityPopHelper: Defaults = Defaults.EmptyHolder.EMPTY

    override val capsuleNoticeDialogHelper: Constants = Constants.Holder.instance

    /**
     * homeDialogHelper and appLinkManager point at Kotlin objects, so every caller of this service
     * shares their state.
     */
    override val homeDialogHelper: ShareQueueScheduler = HomeDialogHelper

    /**
     * These anonymous implementations override nothing, so all behaviour comes from the
     * interfaces' own default members.
     */
    override val couponHelper: CouponHelper = object : CouponHelper {}

    override val redeemCodePopHelper: RouterLogger = RouterLogUtils.instance

    override val referralApiCaller: ReferralApiCaller = object : ReferralApiCaller {}

    override val weeklyReportHelper: WeeklyReportHelper = WeeklyReportHelper.Holder.instance

    override val appLinkManager: UriHandler = AppLinkManager

    /**
     * Nothing in this class assigns this flag or momentControlEnabled, so both public getters read
     * false.
     */
    private var referralRedDotShow: Boolean = false
    override val isReferralRedDotShow: Boolean
        get() = referralRedDotShow

    private var momentControlEnabled: Boolean = false
    override val isMomentControlEnabled: Boolean
        get() = momentControlEnabled

    /**
     * No setup is done, so the context is ignored and null is accepted.
     */
    override fun init(context: Context?) {
    }

    /**
     * Always answers false, whatever mission meta is passed.
     */
    override fun weeklyAnalysisReportMissionMetaIsNew(weeklyAnalysisReportMissionMeta: WeeklyAnalysisReportMissionMeta): Boolean {
        return false
    }

    override fun toUserPointDesc(context: Context?) {
    }

    override fun toUserPointHistory(context: Context?) {
    }

    /**
     * Suspends only as long as CacheManager.getCacheSize does and returns its size unchanged.
     */
    override suspend fun getDiskSize(): Long {
        return CacheManager.getCacheSize()
    }

    override fun startMoreKidsSelectActivity(context: Context) {
        return
    }

    override suspend fun clearCache() {
        CacheManager.clearDisk()
    }

    /**
     * Builds a new callback on each call, but every instance clears the same pending link held in
     * the AppLinkManager object.
     */
    override fun createAppLinkLifecycleCallback(): ActivityLifecycleAdapter {
        return AppLinkManager.AppLinkLifecycleCallback()
    }

    /**
     * No constructor is called here; the caller gets whatever HelperHolder.helper yields.
     */
    override fun createClipBoardHelper(): HelperProvider {
        return HelperProvider.HelperHolder.helper
    }

    /**
     * A fresh DownloadEventFlowImpl is built for each call.
     */
    override fun createHomeSupportPageRouterAbility(): HomeSupportPageRouterAbility {
        return DownloadEventFlowImpl()
    }
}
