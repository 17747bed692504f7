/*
 * Implements the ZebraVideoPlayerService factory and registers it with ARouter under the path in
 * the Route annotation, so callers look it up by that path. Most methods build a new feature
 * object, view or player builder and return it, handing their arguments to that class's
 * constructor. The only value it holds is a lazily read remote switch that decides whether
 * animation views use the features view. init does nothing, so the factory methods need no setup
 * call first.
 */
package com.zebra.video.player

import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.ui.text.AutoResizeCheckedTextView
import com.zebra.service.config.ConfigServiceApi
import com.zebra.video.player.api.ZebraVideoPlayerService
import com.zebra.video.player.features.control.ControlFeature
import com.zebra.video.player.features.control.DisplayMode
import com.zebra.video.player.features.control.VideoNodeDelegate
import com.zebra.video.player.features.eyeprotect.EyeProtectFeature
import com.zebra.video.player.features.projection.mirror.MirrorProjectionFeature
import com.zebra.video.player.features.quality.QualityFeature
import com.zebra.video.player.features.quality.QualityLanguageFeature
import com.zebra.video.player.features.speed.ISpeedFeature
import com.zebra.video.player.features.speed.SpeedFeature
import com.zebra.video.player.features.subtitle.SubtitleFeature
import com.zebra.video.player.view.FeaturesVideoView
import subtitleFile.TimedTextObject
import unnamed.EngineAdvancedFeature
import unnamed.EngineAdvancedFeatureImpl
import unnamed.EyeProtectHost
import unnamed.ProjectionLogData as MirrorLogData
import unnamed.ProjectionFeature
import unnamed.QualityFeature as QualityFeatureApi
import unnamed.TvProjectionFeatureImpl
import unnamed.VideoPlayerBuilder
import unnamed.VideoPlayerBuilderContract
import unnamed.FeaturesVideoViewContract as VideoViewHost
import unnamed.WaterMarkFeature
import unnamed.WaterMarkFeatureImpl

@Route(path = "/zebraVideoPlayer/ZebraVideoPlayerService")
class ZebraVideoPlayerServiceImpl : ZebraVideoPlayerService {

    /**
     * Read once, on first access, from the config switch manager with false as the default. The
     * lazy value is then cached, so this instance does not see later changes to the switch.
     */
    override val useFeaturesViewInVideoAnimationView: Boolean by lazy {
        ConfigServiceApi.switchManager.getBoolean(USE_FEATURES_VIEW_IN_VIDEO_ANIMATION_VIEW_SWITCH_KEY, false)
    }

    /**
     * The three overloads differ only in how many SubtitleFeature constructor arguments they
     * supply. The getSubtitle loader may itself be null, and the shorter overloads leave lineNum
     * and typeface to SubtitleFeature.
     */
    override fun createSubtitleFeature(getSubtitle: (suspend () -> TimedTextObject?)?) = SubtitleFeature(getSubtitle)

    override fun createSubtitleFeature(getSubtitle: (suspend () -> TimedTextObject?)?, lineNum: Int) =
        SubtitleFeature(getSubtitle, lineNum)

    override fun createSubtitleFeature(getSubtitle: (suspend () -> TimedTextObject?)?, lineNum: Int, typeface: Typeface) =
        SubtitleFeature(getSubtitle, lineNum, typeface)

    /**
     * Arguments go to QualityLanguageFeature by position, so their order here must match its
     * constructor. onNotVipPurchaseClick and onNotPediaAppSwitchLanguageClick share the type () ->
     * Unit, so swapping them would still compile.
     */
    override fun createQualityLanguageFeature(
        languageSwitchPanelWidth: Int,
        enableHighQualityCheck: Boolean,
        courseId: Long?,
        onlyJumpGuide: Boolean,
        isVip: (() -> Boolean)?,
        onNotVipPurchaseClick: (() -> Unit)?,
        onNotPediaAppSwitchLanguageClick: (() -> Unit)?,
    ) = QualityLanguageFeature(
        languageSwitchPanelWidth,
        enableHighQualityCheck,
        courseId,
        onlyJumpGuide,
        isVip,
        onNotVipPurchaseClick,
        onNotPediaAppSwitchLanguageClick
    )

    override fun createMirrorProjectionFeature(showProjectionBtn: Boolean, logData: MirrorLogData?) =
        MirrorProjectionFeature(showProjectionBtn, logData)

    /**
     * Returned as the ProjectionFeature interface, whereas the mirror variant's return type is
     * inferred from MirrorProjectionFeature.
     */
    override fun createTvProjectionFeature(showProjectionBtn: Boolean): ProjectionFeature = TvProjectionFeatureImpl(showProjectionBtn)

    override fun createEyeDetectFeature(): EyeProtectHost = EyeProtectFeature()

    override fun createFeaturesVideoView(context: Context): VideoViewHost = FeaturesVideoView(context)

    override fun createEngineAdvancedFeature(enableVideoCache: Boolean, cdnGroupList: List<List<String>>?): EngineAdvancedFeature {
        return EngineAdvancedFeatureImpl(enableVideoCache, cdnGroupList)
    }

    /**
     * Called by position, so displayMode through canShowBackButton must keep the constructor's
     * order. The thumbnail callback, which takes a Long, an ImageView, a TextView and an
     * AutoResizeCheckedTextView, goes last.
     */
    override fun createControlFeature(
        displayMode: DisplayMode,
        supportLockMode: Boolean,
        initWithLockControl: Boolean,
        initControllerAppear: Boolean,
        canShowBackButton: Boolean,
        videoNodeDelegate: VideoNodeDelegate?,
        renderThumbnailViewCallback: ((Long, ImageView, TextView, AutoResizeCheckedTextView) -> Unit)?
    ) = ControlFeature(displayMode, supportLockMode, initWithLockControl, initControllerAppear, canShowBackButton, renderThumbnailViewCallback)

    override fun createQualityFeature(switchQualityPanelWidth: Int): QualityFeatureApi = QualityFeature(switchQualityPanelWidth)

    override fun createWaterMarkFeature(withUid: Boolean): WaterMarkFeature = WaterMarkFeatureImpl(withUid)

    override fun createVideoPlayerBuilder(): VideoPlayerBuilderContract = VideoPlayerBuilder()

    /**
     * Returns the ISpeedFeature interface. speedUIConfig uses that interface's nested
     * SpeedUIConfig type, and onSpeedChanged may be null.
     */
    override fun createSpeedFeature(
        defaultSpeed: Int,
        speedUIConfig: ISpeedFeature.SpeedUIConfig,
        onSpeedChanged: ((Int) -> Unit)?
    ): ISpeedFeature = SpeedFeature(defaultSpeed, speedUIConfig, onSpeedChanged)

    /**
     * Does nothing, because the factory methods and the lazy switch need no earlier setup, so
     * calls behave the same whether or not init ran.
     */
    override fun init(context: Context?) {}

    companion object {
        /**
         * Key of the remote switch read by useFeaturesViewInVideoAnimationView. It must match the
         * remotely configured key exactly, or the lookup returns the false default.
         */
        private const val USE_FEATURES_VIEW_IN_VIDEO_ANIMATION_VIEW_SWITCH_KEY = "video.useFeaturesViewInVideoAnimationView.enable_7.32.0"
    }
}
