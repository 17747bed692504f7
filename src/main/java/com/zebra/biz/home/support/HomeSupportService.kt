/*
 * Declares the home screens' support contract as an ARouter provider. It has helper properties for
 * dialogs, coupons, referral, weekly reports and app links, two flags, and calls for the
 * user-point pages and for the cache size and its clearing. It also has factories for the
 * lifecycle, clipboard and router helpers. getDiskSize and clearCache suspend, so callers must run
 * them from a coroutine.
 */
package com.zebra.biz.home.support

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.vallenix.android.zebraenglish.dialog.ShareQueueScheduler
import com.vallenix.android.zebraenglish.lesson.data.WeeklyAnalysisReportMissionMeta
import unnamed.ActivityLifecycleAdapter
import unnamed.Constants
import unnamed.CouponHelper
import unnamed.Defaults
import unnamed.HelperProvider
import unnamed.HomeSupportPageRouterAbility
import unnamed.ReferralApiCaller
import unnamed.RouterLogger
import unnamed.UriHandler
import unnamed.WeeklyReportHelper

/** The home screens' support service: the home dialog queue, the links waiting for the home, the cache and the home's helpers. */
interface HomeSupportService : IProvider {
    val activityPopHelper: Defaults
    val capsuleNoticeDialogHelper: Constants
    val homeDialogHelper: ShareQueueScheduler
    val couponHelper: CouponHelper
    val redeemCodePopHelper: RouterLogger
    val referralApiCaller: ReferralApiCaller
    val weeklyReportHelper: WeeklyReportHelper
    val appLinkManager: UriHandler
    val isReferralRedDotShow: Boolean
    val isMomentControlEnabled: Boolean

    fun weeklyAnalysisReportMissionMetaIsNew(weeklyAnalysisReportMissionMeta: WeeklyAnalysisReportMissionMeta): Boolean
    /**
     * The context is nullable here and in toUserPointHistory, unlike startMoreKidsSelectActivity,
     * which needs one.
     */
    fun toUserPointDesc(context: Context?)
    fun toUserPointHistory(context: Context?)
    suspend fun getDiskSize(): Long
    fun startMoreKidsSelectActivity(context: Context)
    /**
     * Suspends until the implementation's clearing returns; getDiskSize can be read again
     * afterwards to show the new size.
     */
    suspend fun clearCache()
    fun createAppLinkLifecycleCallback(): ActivityLifecycleAdapter
    fun createClipBoardHelper(): HelperProvider
    fun createHomeSupportPageRouterAbility(): HomeSupportPageRouterAbility
}
