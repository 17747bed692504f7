/*
 * Implements ShareService for the general share web app activity by forwarding each operation to
 * the account, share, web, error-report, storage or routing service APIs, with no state of its
 * own. User getters read AccountServiceApi.userLogic on every call and return false, null or 0
 * when nobody is logged in, rather than reading the user object. Both image-share methods read the
 * WeChat config once, then pick the new coroutine path or the old WeChatUtils path. Factory
 * methods build the JS bridge, common web handler and delegate holder that the activity wires into
 * its WebView.
 */
package com.vallenix.android.zebraenglish.web

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.vallenix.android.network.data.ApiCall
import com.vallenix.android.zebraenglish.account.data.Profile
import com.vallenix.android.zebraenglish.errorreport.AnswerProcessErrorLevel
import com.vallenix.android.zebraenglish.login.country.data.CountryRegionData
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.android.zebraenglish.share.data.ShareInfo
import com.vallenix.android.zebraenglish.storage.StorageUtil
import com.vallenix.android.zebraenglish.web.commonweb.CommonWebAppHandler
import com.vallenix.android.zebraenglish.web.data.Position
import com.zebra.account.logout.LogoutLogicParam
import com.zebra.account.logout.LogoutType
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.service.web.WebConfigManager
import com.zebra.android.ui.ZToast
import com.zebra.biz.account.BizAccountServiceApi
import com.zebra.curry.resources.LangUtils
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.error.report.ErrorReportServiceApi
import com.zebra.service.share.IShareAgent
import com.zebra.service.share.ShareServiceApi
import com.zebra.service.web.WebServiceApi
import com.zebra.service.webapp.WebAppServiceApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.AppStrings
import unnamed.CoinAnimationListener
import unnamed.FreeLessonTips
import unnamed.SaveImageCallback
import unnamed.RouterServiceLocator
import unnamed.ShareDialogBase
import unnamed.ShareService
import unnamed.WebAppApiLifecycleObserver
import unnamed.WebAppDelegate
import unnamed.WebAppDelegateHolder
import unnamed.WebAppHost

class GeneralShareWebAppActivityAbility : ShareService {

    override fun isLogin(): Boolean {
        return AccountServiceApi.userLogic.isLoggedIn
    }

    override fun openRoute(url: String?): Boolean {
        return ZebraActivityRouter.routeWithEmptyExtra(url)
    }

    override fun isUserLoaded(): Boolean {
        return AccountServiceApi.userLogic.isLoaded
    }

    override fun requestShareInfo(context: String?): ApiCall<ShareInfo>? {
        return ShareServiceApi.getShareApiCaller().getShareInfo(context)
    }

    override fun bindCoinCount(coinEntry: TextView) {
        AccountServiceApi.getUserPointsHelper().bindPointViews(coinEntry, null, null)
    }

    override fun getProfile(): Profile? {
        return AccountServiceApi.userLogic.profile
    }

    override fun createShareAgent(
        buildShareUrl: (ShareInfo) -> String,
        getShareInfoFromServer: (YtkActivity) -> ShareInfo,
    ): IShareAgent {
        return ShareServiceApi.createShareAgent(buildShareUrl, getShareInfoFromServer)
    }

    override fun getAllowWebappShare(): Boolean {
        return WebAppServiceApi.getAllowWebappShare()
    }

    override fun getEnableWebHttp(): Int {
        return WebServiceApi.getEnableWebHttp()
    }

    override fun getUserId(): Int {
        return AccountServiceApi.userLogic.userId
    }

    override fun isChildMode(): Boolean {
        val userLogic = AccountServiceApi.userLogic
        // The user object is only read after the login check, so a logged-out session yields false
        // here instead of touching user.
        if (userLogic.isLoggedIn) {
            return userLogic.user.isSonSubUser
        }
        return false
    }

    /**
     * The four error methods (bridge, tryCatch, case, logic) share one shape: message and level go
     * to the matching answerProcessReporter method, and the last two arguments are always null.
     */
    override fun errorBridge(errorMsg: String, errorLevel: AnswerProcessErrorLevel) {
        ErrorReportServiceApi.answerProcessReporter
            .errorBridge(errorMsg, errorLevel, null, null)
    }

    override fun isFreeLessonTipsShown(lessonId: Int): Boolean {
        return FreeLessonTips.isShown(lessonId)
    }

    override fun tryInvokeAuthLoginPage(context: YtkActivity, requestCode: Int) {
        // requestCode is passed through unchanged; the null and the three booleans are fixed for
        // every call made from here.
        BizAccountServiceApi.getAuthLoginHelper().startAuthLogin(context, requestCode, null, false, false, true)
    }

    override fun shareImageToWeChat(activity: YtkActivity, bitmap: Bitmap, eventValue: String?) {
        // The flag is read once so the toast text and the branch below always agree on which share
        // path runs.
        val useNewWeChatShare = WebConfigManager.config.useNewWechatShare
        // The toast only appears when the device is offline, and there is no early return, so the
        // share is still attempted offline.
        if (DeviceUtils.getInstance().network.isNotOnline()) {
            ZToast.showWithDefaults(
                if (useNewWeChatShare) "使用新微信分享中" else "使用旧微信分享中"
            )
        }
        if (useNewWeChatShare) {
            // 如果开了新的，就用新的
            MainScope().launch {
                activity.shareWithWeChatSession1(bitmap)
            }
        } else {
            // 否则用旧的
            ShareServiceApi.getWeChatUtils().shareImage(bitmap, eventValue)
        }
    }

    override fun errorTryCatch(errorMsg: String, errorLevel: AnswerProcessErrorLevel) {
        ErrorReportServiceApi.answerProcessReporter
            .errorTryCatch(errorMsg, errorLevel, null, null)
    }

    /**
     * context is nullable and is handed straight to navigation.
     */
    override fun openPointTopUp(context: Context?) {
        RouterServiceLocator.route("/bizZebraPoint/ZebraPointTopUpComposeActivity")
            .navigation(context)
    }

    override fun getCountryRegion(): CountryRegionData? {
        val userLogic = AccountServiceApi.userLogic
        if (userLogic.isLoggedIn) {
            // A logged-out user gives null, the same result a caller gets when no region is set.
            return userLogic.user.countryRegion
        }
        return null
    }

    override fun showCoinAnimation(
        ytkActivity: GeneralShareWebAppActivity,
        coinsText: TextView,
        count: Int,
        centerPositionInDp: Position,
        coinExceedToastImage: ImageView,
        coinExceedTriangleImage: ImageView,
        mode: Int,
        listener: CoinAnimationListener?
    ) {
        // The flying-coins dialog is not in the build: the count shows the user's points at once.
        AccountServiceApi.getUserPointsHelper()
            .bindPointViews(coinsText, coinExceedToastImage, coinExceedTriangleImage)
        // The listener is called synchronously right after binding, so the caller sees the
        // animation end before this method returns.
        listener?.onAnimationEnd()
    }

    override fun saveImageToGallery(
        activity: YtkActivity,
        bitmap: Bitmap,
        sourceInfo: String,
        callback: SaveImageCallback
    ) {
        StorageUtil.saveBitmapToMediaForJava(activity, bitmap, sourceInfo, callback)
    }

    override fun errorCase(errorMsg: String, errorLevel: AnswerProcessErrorLevel) {
        ErrorReportServiceApi.answerProcessReporter
            .errorCase(errorMsg, errorLevel, null, null)
    }

    override fun getUserLevel(): Int {
        val userLogic = AccountServiceApi.userLogic
        return if (userLogic.isLoggedIn) {
            // The value returned is the user's primarySubUserId when logged in; 0 stands for the
            // logged-out case.
            userLogic.user.primarySubUserId
        } else 0
    }

    override fun getPayPendingCode(): String {
        return LangUtils.getString(AppStrings.webapp_pay_result_confirming)
    }

    override fun createCommonWebApi(
        webApp: WebAppHost,
        activity: GeneralShareWebAppActivity
    ): CommonWebAppHandler {
        return CommonWebAppHandler(webApp, activity)
    }

    override fun getPayFailMessage(): String {
        return LangUtils.getString(AppStrings.payment_failed)
    }

    override fun shareImageToMoments(activity: YtkActivity, bitmap: Bitmap, eventValue: String?) {
        // 检测配置是新微信还是旧微信
        val useNewWeChatShare = WebConfigManager.config.useNewWechatShare
        // As with the session share, the offline toast names the chosen path but does not stop the
        // share.
        if (DeviceUtils.getInstance().network.isNotOnline()) {
            // ZToast 提示
            ZToast.showWithDefaults(
                if (useNewWeChatShare) "使用新微信分享中" else "使用旧微信分享中"
            )
        }
        if (useNewWeChatShare) {
            // 如果开了新的，就用新的
            MainScope().launch {
                // The timeline share runs in its own MainScope coroutine, so this call returns
                // before it finishes.
                activity.shareWithWeChatTimeline1(bitmap)
            }
        } else {
            // 否则用旧的
            ShareServiceApi.getWeChatUtils().shareImageToTimeline(bitmap, eventValue)
        }
    }

    override fun errorLogic(errorMsg: String, errorLevel: AnswerProcessErrorLevel) {
        ErrorReportServiceApi.answerProcessReporter
            .errorLogic(errorMsg, errorLevel, null, null)
    }

    override fun createCapturer(webAppDelegate: WebAppDelegate): WebAppDelegateHolder {
        // Each call builds a new holder, so two captures never share one delegate.
        return WebAppDelegateHolder().apply { delegate = webAppDelegate }
    }

    /**
     * useLogoutLogicV2 chooses the logout path: V2 may keep using the saved access token, the
     * legacy path may not.
     */
    override fun logout() {
        val accountServiceApi = AccountServiceApi
        // Both branches call logoutLogic2 with a null first argument and the web app logout type;
        // only the V2 branch passes true as the third argument, while the legacy branch uses the
        // two-argument constructor.
        if (accountServiceApi.useLogoutLogicV2) {
            accountServiceApi.logoutLogic2.logout(
                LogoutLogicParam(
                    null,
                    LogoutType.VALLENIX_WEBAPP_LOGOUT,
                    true
                )
            )
        } else {
            accountServiceApi.logoutLogic2.logout(LogoutLogicParam(null, LogoutType.VALLENIX_WEBAPP_LOGOUT))
        }
    }

    override fun createJsBridge(
        activity: GeneralShareWebAppActivity,
        webView: WebView
    ): VallenixWebAppApi {
        // The first also sets the host activity and WebView before the second registers the
        // lifecycle observer, so the observer never sees an api with those fields unset.
        return VallenixWebAppApi().also {
            it.hostActivity = activity
            it.webView = webView
        }.also {
            // 将 WebAppApiLifecycleObserver 注册进activity的生命周期
            activity.lifecycle.addObserver(WebAppApiLifecycleObserver(it))
        }
    }

    override fun isVip(): Boolean = AccountServiceApi.userLogic.isVip

    /**
     * The dialog config is the base dialog class itself, and the three share types below are its
     * constants, so the type numbers always match that class.
     */
    override fun getShareDialogConfig(): Class<out ShareDialogBase> = ShareDialogBase::class.java

    override fun getWeChatShareType(): Int = ShareDialogBase.TYPE_WECHAT

    override fun getMomentsShareType(): Int = ShareDialogBase.TYPE_MOMENTS

    override fun getDownloadShareType(): Int = ShareDialogBase.TYPE_DOWNLOAD
}
