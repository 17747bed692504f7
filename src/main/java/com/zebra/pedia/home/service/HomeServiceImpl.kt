/*
 * Implements the home service that the router finds by path. doColdBootJobs runs the app's
 * cold-start chain: account, config, device form, messaging, privacy, pre-download, web resources,
 * push token and login. It then fetches the service notice only if the user has not confirmed it,
 * and finally tracks app entry. Most other members return fixed values, shared no-op objects or
 * new empty objects.
 */
package com.zebra.pedia.home.service

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.CharacterStyle
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.activity.HomeActivity
import com.vallenix.android.zebraenglish.aioral.home.notice.api.NoticeDialogApi
import com.vallenix.android.zebraenglish.aioral.home.notice.data.ServiceImproveNotice
import com.vallenix.android.zebraenglish.predownload.PreDownloaderInitializer
import com.zebra.android.common.model.VersionInfo
import com.zebra.android.common.util.DeviceHelper
import com.zebra.android.lib.libCommon.LibCommonConfigManager
import com.zebra.biz.account.BizAccountServiceApi
import com.zebra.biz.home.HomeService
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.config.ConfigServiceApi
import com.zebra.service.misc.ZebraMiscApi
import com.zebra.service.mqtt.MqttServiceApi
import com.zebra.service.privacy.PrivacyServiceApi
import com.zebra.service.webapp.WebAppServiceApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import retrofit2.Call
import unnamed.ActivityObserver
import unnamed.ApiResponse
import unnamed.AppStartup
import unnamed.EmptyCall
import unnamed.EmptyMissionManagerCallback
import unnamed.FragmentLifecycleCallbacks
import unnamed.GrowthEntryManager
import unnamed.LogFactory
import unnamed.MissionUtils
import unnamed.NoOpCharacterStyle
import unnamed.NoticeDialogLauncher
import com.vallenix.android.zebraenglish.aioral.home.notice.usecase.fetchAndCache
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.ParentLiveTimeHelper
import unnamed.ParentsClassRoomUtil
import unnamed.PlaygroundInfoViewNewTag
import unnamed.PushServiceHolder
import unnamed.TokenRegisterType
import unnamed.RemarkAddPointHelperExt
import unnamed.UserPreferences
import unnamed.VoiceCommentMonitor
import unnamed.onSuccessResult
import unnamed.trackUrlWithDefaultTime

/**
 * The router looks this implementation up by this path string, so changing it breaks every lookup.
 */
@Route(path = "/homeService___device_phone/HomeService")
open class HomeServiceImpl : HomeService {

    /**
     * Ignores the context, because all start-up work is done in doColdBootJobs.
     */
    override fun init(context: Context?) {

    }

    override fun getRemarkAddPointHelperExt(): RemarkAddPointHelperExt = TODO("Not yet implemented")

    override fun getVoiceCommentMonitor(): VoiceCommentMonitor = TODO("Not yet implemented")

    override fun doColdBootJobs() {
        // Gets the startup singleton before any refresh runs, and its return value is not used.
        AppStartup.getInstance()
        LibCommonConfigManager.getInstance().buglyHelperConfig.updateUserId()
        AccountServiceApi.profileHelper.refresh()
        AccountServiceApi.loginHelperCaller.init()

        val aioralConfig = ConfigServiceApi.switchManager
        aioralConfig.refresh()

        // Apply the configured device form overrides and persist them
        val deviceInfoConfig = LibCommonConfigManager.getInstance().deviceInfoConfig
        val forcePhone = deviceInfoConfig.isForcePhone()
        DeviceHelper.forcePhone = forcePhone
        // Each flag is first set on DeviceHelper in memory, so reads see it at once. Each is then
        // saved with its own editor and apply(), which writes in the background.
        val phoneEditor = DeviceHelper.sharedPrefs.edit()
        phoneEditor.putBoolean("libcommon.ispad.forcephone", forcePhone)
        phoneEditor.apply()
        val forcePad = deviceInfoConfig.isForcePad()
        DeviceHelper.forcePad = forcePad
        val padEditor = DeviceHelper.sharedPrefs.edit()
        padEditor.putBoolean("libcommon.ispad.forcepad", forcePad)
        padEditor.apply()
        // The threshold is set and saved only when the config supplies one. For example, 7 becomes
        // 7.0f. A null leaves the earlier DeviceHelper value and the stored float as they were.
        deviceInfoConfig.getPadThreshold()?.let {
            val threshold = it.toFloat()
            DeviceHelper.padThreshold = threshold
            val thresholdEditor = DeviceHelper.sharedPrefs.edit()
            thresholdEditor.putFloat("libcommon.pad.threshold", threshold)
            thresholdEditor.apply()
        }

        MqttServiceApi.handleMqttLink()
        MqttServiceApi.registerNetworkReceiver()

        PrivacyServiceApi.checkNewestPrivacyVersion()

        PreDownloaderInitializer.initialize()

        // The web app config (the pages' entry URLs, the commodity page, the H5 resources to download).
        WebAppServiceApi.getWebAppManager().checkResources()

        // When no push service is held, token registration is skipped without error.
        PushServiceHolder.pushService?.registerToken(TokenRegisterType.Register(false))

        val authLoginHelper = BizAccountServiceApi.authLoginHelper
        authLoginHelper.init()
        authLoginHelper.prefetch()

        // Fetch the notice only while the user has not confirmed it yet
        val confirmed = UserPreferences.getValue("NoticeDialogStore.confirmed")?.toBooleanStrictOrNull()
        if (confirmed == true) {
            LogFactory.create(noticeDialogUseCase.tag).i("fetchAndCache: already confirmed, skip")
        } else {
            val noticeDialog: Flow<ApiResponse<Result<ServiceImproveNotice>>> =
                NoticeDialogApi.service.getNoticeDialog(AccountServiceApi.userLogic.userId)
            // Runs on GlobalScope, so the fetch is tied to no lifecycle, and doColdBootJobs
            // returns without waiting for it. The collector passed in does nothing with what it
            // receives.
            GlobalScope.launch { noticeDialogUseCase.fetchAndCache(noticeDialog, FlowCollector {}) }
        }

        ZebraMiscApi.deviceInfoUtils.refresh()

        // Tracked last, after every start-up call above has been made.
        trackUrlWithDefaultTime("/start/OralApp/enter")

    }

    override fun createMissionManagerCallback(): FragmentLifecycleCallbacks {
        return EmptyMissionManagerCallback
    }

    /**
     * Ignores status, startTime and context, and always returns the same no-op singleton.
     */
    override fun createParentLiveTimeHelper(status: Int?, startTime: Long?, context: Context): ParentLiveTimeHelper {
        return EmptyParentLiveTimeHelper
    }

    /**
     * Each of these four calls builds a new anonymous object that adds no members of its own.
     */
    override fun getGrowthEntryManager(): GrowthEntryManager = object : GrowthEntryManager {}
    override fun getMissionUtils(): MissionUtils = object : MissionUtils {}
    override fun getParentsClassRoomUtil(): ParentsClassRoomUtil = object : ParentsClassRoomUtil {}
    override fun getPlaygroundInfoViewNewTag(): PlaygroundInfoViewNewTag = object : PlaygroundInfoViewNewTag {}
    override fun getHomeActivityClass(): Class<*> = HomeActivity::class.java
    /**
     * Built from getHomeActivityClass, so it follows any subclass override of that method, since
     * the class is open.
     */
    override fun getHomeActivityName(): String = getHomeActivityClass().name
    /**
     * A fixed literal, so unlike the name above it does not follow overrides of
     * getHomeActivityClass.
     */
    override fun getHomeActivitySimpleName(): String = "HomeActivity"
    override fun getInvitationCodeDialogClass(): Class<*> = Void::class.java

    /**
     * Returns a new EmptyCall on every call instead of a network request for version info.
     */
    override fun getVersionInfo(): Call<VersionInfo> {
        return EmptyCall()
    }

    override fun clearMissionTopTabStore() {

    }

    /**
     * Reads always give false, and writes are discarded.
     */
    override var isGuideLogin: Boolean
        get() = false
        set(value) {}

    
    /**
     * Ignores the drawable and returns the one shared NoOpCharacterStyle instance.
     */
    override fun createVerticalImageSpan(drawable: Drawable): CharacterStyle {
        return NoOpCharacterStyle.INSTANCE
    }


    /**
     * Creates a new instance on each call, and the class adds nothing beyond ActivityObserver.
     */
    override fun createHomeMissionLifecycleCallbacks(): ActivityObserver {
        return HomeMissionLifecycleCallbacks()
    }

    /**
     * Created when the service is constructed. Its tag also names the logger used when the notice
     * fetch is skipped.
     */
    private val noticeDialogUseCase: NoticeDialogLauncher = NoticeDialogLauncher()

    class HomeMissionLifecycleCallbacks : ActivityObserver
}
