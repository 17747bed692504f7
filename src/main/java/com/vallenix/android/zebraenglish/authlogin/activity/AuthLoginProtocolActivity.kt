/*
 * Shows a login confirmation screen where the user accepts the agreements required for
 * phone-number login. onCreate reads the operator type and entry channel from the intent, then
 * builds a tappable agreement text whose first entry depends on the operator, followed by the
 * app's own three agreements. The close button, the agree button and the back key all end in
 * finishWithAgreement, which closes the screen without animation and posts an AuthEvent on
 * EventBus telling the waiting code whether the user agreed. ActivityLoadTracker.recordStart in
 * onCreate and recordEnd in onResume bracket the screen's load time.
 */
package com.vallenix.android.zebraenglish.authlogin.activity

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import com.vallenix.android.zebraenglish.account.biz.databinding.AuthLoginProtocolBinding
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.android.zebraenglish.util.ui.setRoundCorners
import com.zebra.service.privacy.PrivacyServiceApi
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityLoadTracker
import unnamed.AuthEvent
import com.vallenix.android.zebraenglish.R
import unnamed.ProtocolSpan
import unnamed.StatusBarUtils
import unnamed.appendSpan
import unnamed.setClickListener
import unnamed.trackUrlWithDefaultTime

class AuthLoginProtocolActivity : Activity() {
    var operatorType = 0  //当前运营商类型
    var channelId = 0  //上屏来源

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate so the measured interval covers all of the setup below.
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)
        // Missing extras default to 0, and operatorType 0 matches no operator, so no operator
        // entry is shown.
        operatorType = intent.getIntExtra("operatorType", 0)
        channelId = intent.getIntExtra("channelId", 0)
        // Android 8.0 上不锁定竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        StatusBarUtils.disableFitsSystemWindows(this)
        StatusBarUtils.setTransparentStatusBar(this)
        // 使用深色状态栏图标
        val decorView: View? = window.decorView
        if (decorView != null) {
            // OR-ing keeps the existing flags, and the write happens only when the flag is not
            // already set.
            val visibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (decorView.systemUiVisibility != visibility) {
                decorView.systemUiVisibility = visibility
            }
        }
        val binding = AuthLoginProtocolBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        val bgView = binding.bgView
        setRoundCorners(10, bgView)
        val closeTv = binding.closeTv
        closeTv.setClickListener {
            // Closing counts as declining, so the posted AuthEvent carries false.
            finishWithAgreement(false)
            "/click/LoginPageConfirm/button".trackUrlWithDefaultTime("button_name" to "exit")
        }
        val loginBtn = binding.loginBtn
        loginBtn.setClickListener {
            finishWithAgreement(true)
            "/click/LoginPageConfirm/button".trackUrlWithDefaultTime("button_name" to "agree")
        }
        val protocolTv = binding.protocolTv
        val sb = SpannableStringBuilder()
        sb.appendSpan("我已阅读并同意 ",
            ForegroundColorSpan(Color.parseColor("#99000000")))
        // Codes 1, 2 and 3 each pick an operator's terms title and link, and any other code yields
        // null. For example, operatorType 2 makes the text read "我已阅读并同意 " followed by that
        // operator's title and "、", then the three app agreements.
        val protocolInfo = when (operatorType) {
            1 -> Pair(
                "中国移动认证服务条款",
                "https://wap.cmpassport.com/resources/html/contract.html"
            )
            2 -> Pair(
                "中国联通认证服务协议",
                "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
            )
            3 -> Pair(
                "中国电信天翼账号服务条款",
                "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
            )
            else -> null
        }
        protocolInfo?.run {
            val (first, second) = this
            // Each entry except the last ends with "、", so the list reads as one comma-separated
            // sentence.
            sb.appendSpan("$first、",
                ProtocolSpan { context: Context -> ZebraActivityRouter.routerInstance.routeNativeUrl(second) })
        }
        sb.appendSpan("用户注册协议、",
            ProtocolSpan { context: Context -> PrivacyServiceApi.getUserProtocolHelper().openUserRegisterProtocol(context) })
        sb.appendSpan("隐私协议、",
            ProtocolSpan { context: Context -> PrivacyServiceApi.getUserProtocolHelper().openUserPrivacyProtocol(context) })
        sb.appendSpan("儿童隐私政策",
            ProtocolSpan { context: Context -> PrivacyServiceApi.getUserProtocolHelper().openChildPrivacyProtocol(context) })
        // LinkMovementMethod passes taps on the text to its clickable spans, and the transparent
        // highlight keeps a tapped span from being tinted.
        protocolTv.movementMethod = LinkMovementMethod.getInstance()
        protocolTv.text = sb
        protocolTv.highlightColor = protocolTv.context.resources.getColor(R.color.transparent)
        "/expose/LoginPageConfirm/enter".trackUrlWithDefaultTime()
    }

    fun finishWithAgreement(agreePhoneLogin: Boolean) {
        // The activity finishes before the event is posted, and the tracking call reports
        // phonestatus 1 whichever button was pressed.
        finish()
        overridePendingTransition(0, 0)
        EventBus.getDefault().post(AuthEvent(agreePhoneLogin))
        "/click/UncheckedPop/exit".trackUrlWithDefaultTime("phonestatus" to 1, "pagefrom" to channelId)
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super finishes the activity; finishWithAgreement then also posts a decline event and
        // records tracking.
        super.onBackPressed()
        finishWithAgreement(false)
    }

    /**
     * This is the persistable overload, which the framework invokes for activities declared with
     * persistableMode persistAcrossReboots.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putInt("operatorType", operatorType)
        outState.putInt("channelId", channelId)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        // A null state bundle resets both values to 0.
        operatorType = savedInstanceState?.getInt("operatorType") ?: 0
        channelId = savedInstanceState?.getInt("channelId") ?: 0
    }

    override fun onResume() {
        super.onResume()
        // Closes the load measurement started in onCreate, so each resume records an end mark.
        ActivityLoadTracker.recordEnd(this)
    }
}
